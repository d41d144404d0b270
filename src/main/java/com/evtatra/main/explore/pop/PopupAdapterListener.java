/*
 * Holds the popup as MusicAdapter's selection listener; it declares no methods of its own.
 */
package com.evtatra.main.explore.pop;

public final class PopupAdapterListener implements MusicAdapter.SelectListener {
    public final ExplorePopup popup;

    public PopupAdapterListener(ExplorePopup explorePopup) {
        this.popup = explorePopup;
    }

}
