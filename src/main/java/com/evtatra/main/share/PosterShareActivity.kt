/*
 * Builds a shareable poster screen in one of three layouts, chosen by the refType of the
 * ShareParamsBean passed in the intent. initView reads the parameters and shows the matching
 * layout; initData sets up the buttons and, when parameters exist, shows the loading dialog and
 * asks ShareRepository for the poster data. showShare then fills the visible layout and both QR
 * codes from the returned ShareBean. The save and WeChat actions capture the poster view as a
 * bitmap through captureBitmap, which shares one file name across captures.
 */
package com.evtatra.main.share

import android.Manifest
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.PosterShareLayoutBinding
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.share.utils.ActivityResultLauncherCompat
import com.evtatra.main.share.utils.WeChatUtils
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.image.RoundImageView
import callback.ShareCallback
import app.ui.click.TimeFormatter
import app.image.ImageLoader
import app.share.net.ShareRepository
import share.ShareView
import sharing.ShareLoadListener
import share.SharePresenter
import statusbar.StatusBarHelper
import storage.BitmapSaver
import app.log.ToastUtils
import upload.ImageUrlUtils
import java.io.File
import kotlin.random.Random
import kotlin.ranges.IntRange

class PosterShareActivity : BaseMVPActivity<PosterShareLayoutBinding, SharePresenter>(), ShareView {
    override fun createPresenter(): SharePresenter = SharePresenter()
    /**
     * Created on the first capture and reused by later ones, so every save or share passes the
     * same name to BitmapSaver.
     */
    var fileName: String? = null
    /**
     * Set only by the save button; showSaveSuccess reads it to decide which path to scan.
     */
    var imageFile: File? = null
    /**
     * Filled in initView; initData and showShare branch on it, so both see null if the intent had
     * no "share_params" extra.
     */
    var shareParams: ShareParamsBean? = null
    var shareBean: ShareBean? = null

    /**
     * Built as a field so it exists before the activity starts, which the Activity Result API
     * needs for registration.
     */
    val permissionLauncher: ActivityResultLauncherCompat<Array<String>, Map<String, Boolean>> =
        ActivityResultLauncherCompat(this, ActivityResultContracts.RequestMultiplePermissions())

    val posterBackgrounds: MutableList<Int> = mutableListOf(
        R.drawable.share_poster_bg1,
        R.drawable.share_poster_bg2,
        R.drawable.share_poster_bg3,
        R.drawable.share_poster_bg4,
        R.drawable.share_poster_bg5
    )

    /**
     * A refType other than 2, 1 or 15, or a missing bundle, leaves every layout at its inflated
     * visibility.
     */
    override fun initView() {
        val bundle = intent?.getParcelableExtra<ShareParamsBean>("share_params")
        shareParams = bundle
        // refType 2: node poster, 1: space poster, 15: narrative poster
        when (bundle?.refType) {
            2 ->{
                binding!!.layer.visibility = View.VISIBLE
                binding!!.spaceBinding.spaceLayout.visibility = View.GONE
                binding!!.narrativeBinding.infoLayout.visibility = View.GONE
            }
            1 ->{
                binding!!.layer.visibility = View.GONE
                binding!!.spaceBinding.spaceLayout.visibility = View.VISIBLE
                binding!!.narrativeBinding.infoLayout.visibility = View.GONE
            }
            15 ->{
                binding!!.layer.visibility = View.GONE
                binding!!.spaceBinding.spaceLayout.visibility = View.GONE
                binding!!.narrativeBinding.infoLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each branch writes only into the layout initView made visible for the same refType. Null
     * fields along the poster chain give null text or skip the image load, so there is no crash.
     */
    override fun showShare(response: ShareBean) {
        shareBean = response
        when (shareParams?.refType) {
            2 ->{
                binding!!.contentView.text = response.poster?.node?.nodeName
                response.poster?.user?.headSculpture?.let {
                    Glide.with(binding!!.avatarView.context)
                        .load(it)
                        .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                        .into(binding!!.avatarView)
                }
                response.poster?.node?.nodeCover?.let {
                    Glide.with(binding!!.coverView.context)
                        .load(ImageUrlUtils.toFullUrl(it))
                        .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                        .into(binding!!.coverView)
                }
                binding!!.nameView.text = response.poster?.user?.nickName
            }
            1 ->{
                binding!!.spaceBinding.nameView.text = response.poster?.user?.nickName
                binding!!.spaceBinding.descView.text = response.poster?.space?.spaceDes
                // formatCount runs only on a non-null count; a null count sets the text to null,
                // which clears the view.
                binding!!.spaceBinding.tvNodeCount.text = response.poster?.space?.nodeNum?.let { TimeFormatter.formatCount(it) }
                binding!!.spaceBinding.tvFansCount.text = response.poster?.space?.fansNum?.let { TimeFormatter.formatCount(it) }
                binding!!.spaceBinding.tvLikeCount.text = response.poster?.space?.likeNum?.let { TimeFormatter.formatCount(it) }
                response.poster?.user?.headSculpture?.let {
                    Glide.with(binding!!.spaceBinding.avatar.context)
                        .load(it)
                        .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                        .into(binding!!.spaceBinding.avatar)
                }
            }
            15 ->{
                binding!!.narrativeBinding.labelView.text = response.poster?.user?.nickName
                response.poster?.user?.headSculpture?.let {
                    Glide.with(binding!!.spaceBinding.avatar.context)
                        .load(it)
                        .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                        .into(binding!!.spaceBinding.avatar)
                }
                binding!!.narrativeBinding.titleView.text = response.poster?.narrative?.name
                binding!!.narrativeBinding.textView.text = response.poster?.narrative?.desc
                // isNullOrEmpty covers both a null list and an empty one, so the !! on nodes in
                // the else branch cannot fail.
                if (response.poster?.narrative?.nodes.isNullOrEmpty()) {
                    binding!!.narrativeBinding.contentLayout.visibility = View.GONE
                } else {
                    binding!!.narrativeBinding.contentLayout.visibility = View.VISIBLE
                    // Shows at most three covers: a list of one fills the first card, two fill the
                    // first and second, and three or more fill all three and ignore the rest.
                    when (response.poster!!.narrative!!.nodes!!.size) {
                        1 -> {
                            loadCover(binding!!.narrativeBinding.firstCard, binding!!.narrativeBinding.firstImage, response.poster!!.narrative!!.nodes!![0].node?.nodeCover)
                        }
                        2 -> {
                            loadCover(binding!!.narrativeBinding.firstCard, binding!!.narrativeBinding.firstImage, response.poster!!.narrative!!.nodes!![0].node?.nodeCover)
                            loadCover(binding!!.narrativeBinding.secondCard, binding!!.narrativeBinding.secondImage, response.poster!!.narrative!!.nodes!![1].node?.nodeCover)
                        }
                        else -> {
                            loadCover(binding!!.narrativeBinding.firstCard, binding!!.narrativeBinding.firstImage, response.poster!!.narrative!!.nodes!![0].node?.nodeCover)
                            loadCover(binding!!.narrativeBinding.secondCard, binding!!.narrativeBinding.secondImage, response.poster!!.narrative!!.nodes!![1].node?.nodeCover)
                            loadCover(binding!!.narrativeBinding.thirdCard, binding!!.narrativeBinding.thirdImage, response.poster!!.narrative!!.nodes!![2].node?.nodeCover)
                        }
                    }
                }
            }
        }
        // Every refType branch reaches this point, so both QR codes are loaded whatever the poster
        // type.
        ImageLoader.load(binding!!.qrcodeView, ImageUrlUtils.toFullUrl(response.poster?.appQRCodeUrl))
        ImageLoader.load(binding!!.miniQrcode, ImageUrlUtils.toFullUrl(response.poster?.miniQRCodeUrl))
    }

    /**
     * Background, button listeners and the data request are all set here, so this runs once per
     * screen and depends on shareParams already holding the value from initView.
     */
    override fun initData() {
        val backgrounds = posterBackgrounds
        // The index comes from the Utils extension on Random, given the range 0 to the list size.
        val randomIndex = with(Utils) { Random.Default.toyNextInt(IntRange(0, backgrounds.size)) }
        binding!!.backgroundView.setImageResource(backgrounds[randomIndex])
        binding!!.cancelView.setOnClickListener {
            finish()
        }
        // The scene codes 0 and 1 go straight to WeChatUtils.shareImageToWechat.
        binding!!.shareWechatFriends.setOnClickListener {
            // WeChat session scene
            shareTo(0)
        }
        binding!!.shareWechatTimeline.setOnClickListener {
            // WeChat timeline scene
            shareTo(1)
        }
        binding!!.shareSave.setOnClickListener {
            // The callback acts only when every requested permission is granted; a denial does
            // nothing and shows no message.
            permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { result ->
                if (result.values.all { it }) {
                    imageFile = captureBitmap()
                    // captureBitmap gives null when the view yields no bitmap or BitmapSaver
                    // returns null, and then no success toast is shown.
                    if (imageFile != null) {
                        showSaveSuccess()
                    }
                }
            }
        }
        // Without share params no request is made and the poster keeps its placeholder content.
        // The request also depends on the presenter having a view attached; if getView returns
        // null, the loading dialog never appears and nothing is fetched.
        shareParams?.let { params ->
            val sharePresenter = presenter!!
            val view = sharePresenter.getView()
            if (view != null) {
                view.showLoading()
                val listener = ShareLoadListener(view)
                ShareRepository.instance.share(params, ShareCallback(listener))
            }
        }
    }

    override fun inflateBinding(): PosterShareLayoutBinding = PosterShareLayoutBinding.inflate(layoutInflater)

    /**
     * The annotation limits callers of onCreate to API 28 and above; the body only adds status bar
     * setup after the base class has created the activity.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setup(this)
    }

    /**
     * Captures shareLayout, the poster area, to a PNG. For example, a first capture at time
     * 1700000000000 names the file share_1700000000000.png, and every later capture in this
     * activity reuses that name.
     */
    fun captureBitmap(): File? {
        val bitmap = binding!!.shareLayout.getBitmap()
        if (fileName == null) {
            fileName = "share_${System.currentTimeMillis()}.png"
        }
        return if (bitmap != null) BitmapSaver.save(bitmap, fileName!!) else null
    }

    /**
     * The file is passed on even when null; this method does not check whether the capture worked.
     */
    private fun shareTo(scene: Int) {
        val file = captureBitmap()
        WeChatUtils.shareImageToWechat(this, file, scene)
    }

    /**
     * The toast is shown on the calling thread first. The media scan then runs on AppThreadPool so
     * the saved PNG appears in gallery apps without blocking the UI.
     */
    fun showSaveSuccess() {
        val message = resources.getString(R.string.share_save_success)
        ToastUtils.showToastSafely(this, message)
        AppThreadPool.executeTask {
            // Reads imageFile when the task runs, not when it is queued.
            imageFile?.let {
                MediaScannerConnection.scanFile(this, arrayOf(it.absolutePath), null, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun loadCover(cardView: CardView, imageView: RoundImageView, nodeCover: String?) {
            if (TextUtils.isEmpty(nodeCover)) {
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
                Glide.with(imageView.context)
                    .load(ImageUrlUtils.toFullUrl(nodeCover))
                    .apply(RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img))
                    .into(imageView)
            }
        }
    }

    override fun showEmpty() {
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    /**
     * The dialog lives in the shared DialogHolder and is built once, then reused on later calls
     * until hideLoading clears it. It is not cancelable by back or outside taps, so only
     * hideLoading removes it. Nothing is shown once the activity is finishing.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.setCancelable(false).setCancelOutside(false).create()
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * The holder is cleared only when the dialog was showing. A dialog that exists but is hidden
     * stays in DialogHolder, and the next showLoading shows it again.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog != null) {
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }
}
