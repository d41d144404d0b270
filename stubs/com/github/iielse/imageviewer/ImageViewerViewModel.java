// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): the view
// model of the open viewer.
package com.github.iielse.imageviewer;

import androidx.lifecycle.ViewModel;

public class ImageViewerViewModel extends ViewModel {
}
