/*
 * Gives an ArrayList of NodeContentBean a named concrete type of its own.
 */
package com.evtatra.main.explore.request;

import java.util.ArrayList;

public final class NodeContentList extends ArrayList<NodeContentBean> {
}
