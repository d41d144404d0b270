/*
 * Parcelable wrapper for link search results: a nullable record list plus an integer total, zero
 * by default.
 */
package com.evtatra.main.request.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLinkWrapBean(
    val records: List<SearchLinkBean>? = null,
    val total: Int = 0
) : Parcelable
