/*
 * Backs the music list screen: it supplies a CastApiHolder as presenter and builds the screen's
 * binding by inflating activity_music_list and checking its required children before wrapping the
 * root. The loading hooks do nothing.
 */
package com.evtatra.main.utils.music

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.view.View
import app.auth.CastApiHolder
import app.auth.WeakViewHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMusicListBinding
import com.evtatra.main.databinding.PopExploreMusicBinding

class MusicListActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {
    override fun createPresenter(): WeakViewHolder {
        return CastApiHolder()
    }

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_music_list, null, false)
        // missingId holds the id being checked at each step, so when a lookup fails the thrown
        // message names the first absent view; the checks run cover image, then musicListView,
        // then tv_music_list_song.
        var missingId = R.id.iv_music_list_cover
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.musicListView
            val musicListView = ViewBindings.findChildViewById<View>(view, missingId)
            if (musicListView != null) {
                // The embedded list view is also bound through PopExploreMusicBinding before the
                // last check; only the root reaches ActivityMusicListBinding.
                PopExploreMusicBinding.bind(musicListView)
                missingId = R.id.tv_music_list_song
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    // The cast requires the layout's root to be a ConstraintLayout.
                    return ActivityMusicListBinding(view as ConstraintLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
