package event

/**
 * Posted when a link was deleted; id is the deleted item's id, "-10000" when the link lists must
 * reload.
 */
class DeleteFragmentEvent(val id: String?)
