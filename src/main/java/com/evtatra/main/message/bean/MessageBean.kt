package com.evtatra.main.message.bean

/**
 * One page of interaction messages.
 */
data class MessageBean(
    var data: MutableList<MessageData>? = null
)
