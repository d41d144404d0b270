/*
 * Full-screen viewer that shows one item either as a flat picture or as an interactive 3D model,
 * chosen by the isImage intent extra, and can show a cover-setting button. inflateBinding builds
 * the view binding by hand. initView then reads the intent extras into public fields and
 * configures whichever view is used. The lifecycle overrides forward pause, resume and destroy to
 * the GL view only when the 3D view is shown. SelectConfirmListener reads the public fields after
 * the cover button is handled.
 */
package com.evtatra.main.opengl

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.auth.WeakViewHolder
import app.ui.click.ClickActionListener

import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.widgets.PhotoView2
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityOpenglViewBinding
import com.evtatra.main.explore.OpenglViewLoadingView
import com.evtatra.main.explore.request.ModelBean

import home.explore.ExplorePresenter

import com.bumptech.glide.request.RequestOptions

open class OpenGlBigActivity : BaseMVPActivity<ActivityOpenglViewBinding, WeakViewHolder>() {
    var isSelect = false;
    private var shape: String? = null;
    var modelId: String? = null;
    var isImage: Boolean = false;
    var modelBean: ModelBean? = null;
    var wholeCover: String? = null;
    override fun createPresenter(): WeakViewHolder {
        return ExplorePresenter();
    }

    /**
     * Inflates without a parent and looks up each required child in turn; id always holds the last
     * looked-up id, so the thrown exception names the first missing view. For example, if
     * photoView is absent, id is R.id.photoView when the lookup chain stops.
     */
    override fun inflateBinding(): ActivityOpenglViewBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_opengl_view, null, false)
        var id = R.id.my_3d
        val my3d = ViewBindings.findChildViewById<OpenglViewLoadingView>(view, id)
        if (my3d != null) {
            id = R.id.photoView
            val photoView = ViewBindings.findChildViewById<PhotoView2>(view, id)
            if (photoView != null) {
                id = R.id.setting_cover
                val settingCover = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (settingCover != null) {
                    id = R.id.tv_setting_cover
                    val tvSettingCover = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvSettingCover != null) {
                        id = R.id.view_back
                        val viewBack = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (viewBack != null) {
                            // The root must be a FrameLayout or this cast throws.
                            return ActivityOpenglViewBinding(
                                view as FrameLayout, my3d, photoView, settingCover,
                                tvSettingCover, viewBack
                            );
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // Every extra defaults to false or null when absent; modelBean stays null if no parcelable
        // was passed, and the 3D branch hands it to loadModel as is.
        isSelect = intent.getBooleanExtra("isSelect", false);
        shape = intent.getStringExtra("shape");
        modelId = intent.getStringExtra("id");
        wholeCover = intent.getStringExtra("wholeCover");
        isImage = intent.getBooleanExtra("isImage", false);
        modelBean = intent.getParcelableExtra("modelBean");
        // The cover button is shown only when the caller passes isShowSelect as true.
        if (intent.getBooleanExtra("isShowSelect", false)) {
            (binding!! as ActivityOpenglViewBinding).settingCover.visibility = View.VISIBLE;
        } else {
            (binding!! as ActivityOpenglViewBinding).settingCover.visibility = View.GONE;
        }
        (binding!! as ActivityOpenglViewBinding).viewBack.setOnClickListener(ClickActionListener(this, 17));
        (binding!! as ActivityOpenglViewBinding).settingCover.setOnClickListener(PageClickListener(this, 21));
        // The in-use styling here matches what SelectConfirmListener applies after a successful
        // selection, so both paths give the button the same look.
        if (isSelect) {
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance_in_use)
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_light_black_half_raduis);
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#999999"));
        } else {
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setText(R.string.galler_appearance)
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setBackgroundResource(R.drawable.bg_blue_half_raduis);
            (binding!! as ActivityOpenglViewBinding).tvSettingCover.setTextColor(Color.parseColor("#ffffff"));
        }
        // Image mode hides the 3D view, so the lifecycle overrides below skip the GL view;
        // otherwise the 3D view is shown and given an environment and the model, and the picture
        // view is hidden.
        if (isImage) {
            (binding!! as ActivityOpenglViewBinding).my3d.visibility = View.GONE;
            // Glide shows the placeholder drawable while wholeCover loads and the error drawable
            // if loading fails.
            val requestOptions = RequestOptions().placeholder(R.drawable.bg_black_4_raduis)
                    .error(R.drawable.error_img);
            Glide.with((binding!! as ActivityOpenglViewBinding).photoView.context).load(wholeCover)
                    .apply(requestOptions).into((binding!! as ActivityOpenglViewBinding).photoView);
            (binding!! as ActivityOpenglViewBinding).photoView.setIsSingleTouch(false);
            (binding!! as ActivityOpenglViewBinding).photoView.visibility = View.VISIBLE;

        } else {
            (binding!! as ActivityOpenglViewBinding).my3d.visibility = View.VISIBLE;
            (binding!! as ActivityOpenglViewBinding).my3d.setIsOnClick(false);
            (binding!! as ActivityOpenglViewBinding).my3d.binding.glView.loadEnvironment("venetian_crossroads_2k")
            (binding!! as ActivityOpenglViewBinding).photoView.visibility = View.GONE
            (binding!! as ActivityOpenglViewBinding).my3d.progress = 7.5f
            (binding!! as ActivityOpenglViewBinding).my3d.state = 1
            (binding!! as ActivityOpenglViewBinding).my3d.loadModel(modelBean, this, false);
        }

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * my3d is visible only in 3D mode, so its visibility tells which mode initView chose; the GL
     * view is released only then.
     */
    override fun onDestroy() {
        super.onDestroy()
        if ((binding!! as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding!! as ActivityOpenglViewBinding).my3d.binding.glView.onDestroy()
        }
    }

    /**
     * Pauses the GL view in 3D mode along with the activity.
     */
    override fun onPause() {
        super.onPause()
        if ((binding!! as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding!! as ActivityOpenglViewBinding).my3d.binding.glView.onPause()
        }
    }

    /**
     * Resumes the GL view in 3D mode, pairing with onPause above.
     */
    override fun onResume() {
        super.onResume()
        if ((binding!! as ActivityOpenglViewBinding).my3d.visibility == View.VISIBLE) {
            (binding!! as ActivityOpenglViewBinding).my3d.binding.glView.onResume()
        }
    }


    companion object {
        const val DEFAULT_MODE: Int = 0;


    }
}
