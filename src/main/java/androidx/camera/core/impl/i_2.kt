package androidx.camera.core.impl

import com.evtatra.main.explore.PosterDialogHelper

/**
 * The app's callbacks for the explore page (kind 6: the poster dialogs' callback, which needs no
 * method of its own).
 */
class i_2(@JvmField val target: Any, @JvmField val kind: Int) : PosterDialogHelper.PosterCallback

