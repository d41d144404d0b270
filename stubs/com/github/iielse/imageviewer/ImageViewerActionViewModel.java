// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the actions
// sent to the open viewer (an action name with its value, such as "dismiss", "setCurrentItem" or
// "removeItems").
package com.github.iielse.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

public class ImageViewerActionViewModel extends ViewModel {
    private final MutableLiveData<Pair<String, Object>> actionLiveData = new MutableLiveData<>();

    public MutableLiveData<Pair<String, Object>> getActionLiveData() {
        return actionLiveData;
    }
}
