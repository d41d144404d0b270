/*
 * Mutable, parcelable record of one node returned by a search, with nested statistics and cover
 * data.
 */
package com.evtatra.main.request.bean

import android.os.Parcelable

import com.evtatra.main.home.bean.NodeCoverRes

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
@Parcelize
data class SearchNodeBean(
    var id: String? = "",
    var nodeName: String? = "",
    var spaceId: String? = "",
    var uid: String? = "",
    var nodeType: Int = 0,
    var nodeCover: String? = "",
    var statistics: NodeStatistics? = null,
    var indexEnum: Int = 0,
    var clientType: Int = 0,
    var privacyType: Int = 0,
    var clone: Boolean = false,
    var nodeCoverRes: NodeCoverRes? = null,
) : Parcelable
