/*
 * Gives a NotifyingArrayList of TagBean its own named, shrink-kept class.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import com.evtatra.main.utils.NotifyingArrayList;

@Keep
public class NodeTagList extends NotifyingArrayList<TagBean> {
}
