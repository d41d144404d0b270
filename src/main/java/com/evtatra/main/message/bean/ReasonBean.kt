package com.evtatra.main.message.bean

/**
 * The reason given with an appeal, loaded back into the appeal dialog.
 */
data class ReasonBean(
    var reason: String? = null
)
