package event

/**
 * Posted when a label was removed from the article being edited.
 */
class LabelDeleteEvent
