package narrative

/**
 * Posted when a narrative changed, so the node details reload their narratives.
 */
class RefreshNarrativeListEvent
