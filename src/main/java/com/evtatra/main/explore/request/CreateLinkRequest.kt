package com.evtatra.main.explore.request

/**
 * The body of a create-link request: the link's id, name, type and description, and the space it
 * opens into.
 */
data class CreateLinkRequest(
    var linkId: String? = null,
    var linkName: String? = null,
    var linkType: String? = null,
    var linkDesc: String? = null,
    var space: NewSpaceBean? = null
)
