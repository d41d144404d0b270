package com.evtatra.main.explore.request

/**
 * The space part of a create-link request: which space, and the name and description it is given.
 */
data class NewSpaceBean(
    var spaceId: String? = null,
    var spaceName: String? = null,
    var spaceDesc: String? = null
)
