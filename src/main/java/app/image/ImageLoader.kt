/*
 * Loads images into ImageViews through Glide, with bg_black_4_raduis as the default placeholder
 * and error_img as the default error image. Each top-level loader builds a fresh RequestOptions,
 * applies any caller overrides to it, and then either starts a URL request or, for an empty url,
 * loads a drawable resource directly. The ImageLoader object exposes these loaders under several
 * overloaded names and turns a null url into an empty string before delegating.
 */
package app.image

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 加载本地资源或网络图片
 *
 * @param url 图片地址
 */
fun loadImage(imageView: ImageView, url: String) {

    val options = RequestOptions()
        .placeholder(R.drawable.bg_black_4_raduis)
        .error(R.drawable.error_img)

    // The request is bound to the view's context, so Glide cancels it together with that context's
    // lifecycle.
    Glide
        .with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}

@SuppressLint("CheckResult")
fun loadImageSized(
    imageView: ImageView, url: String,
    placeholderImageRes: Int, errorImageRes: Int
) {
    val options = RequestOptions()
        .placeholder(R.drawable.bg_black_4_raduis)
        .error(R.drawable.error_img)

    // An empty url skips the network and loads a resource with no options. For example,
    // placeholderImageRes = 0 falls back to bg_black_4_raduis.
    if (TextUtils.isEmpty(url)) {
        var placeRes = R.drawable.bg_black_4_raduis
        if (placeholderImageRes > 0) {
            placeRes = placeholderImageRes
        }
        Glide
            .with(imageView)
            .load(placeRes)
            .into(imageView)
        return
    }

    // placeholder and error change options in place, which is why their return values are ignored
    // and CheckResult is suppressed.
    if (placeholderImageRes != 0) {
        options.placeholder(placeholderImageRes)
    }
    if (errorImageRes != 0) {
        options.error(errorImageRes)
    }

    // 去掉OSS图片处理参数后的地址用作缩略图
    val thumbnail = if (url.contains("?x-oss-process=image")) {
        url.substring(0, url.indexOf("?"))
    } else {
        url
    }

    // Glide loads the thumbnail request in parallel and shows it until the main request finishes.
    // Both requests share options, so they use the same placeholder and error image.
    Glide
        .with(imageView.context)
        .load(url)
        .apply(options)
        .thumbnail(
            Glide
                .with(imageView.context)
                .load(thumbnail)
                .apply(options)
        )
        .into(imageView)
}

@SuppressLint("CheckResult")
fun loadImageRes(
    imageView: ImageView,
    drawableRes: Int,
    url: String
) {
    val options = RequestOptions()
        .placeholder(R.drawable.bg_black_4_raduis)
        .error(R.drawable.error_img)

    // drawableRes replaces only the placeholder here. Failures still show error_img.
    if (drawableRes != 0) {
        options.placeholder(drawableRes)
    }

    // For an empty url, drawableRes itself is loaded, with no options applied.
    if (TextUtils.isEmpty(url)) {

        Glide
            .with(imageView.context)
            .load(drawableRes)
            .into(imageView)
        return
    }

    Glide
        .with(imageView.context)
        .load(url)
        .apply(options)
        .into(imageView)
}

@SuppressLint("CheckResult")
fun loadFilteredImage(
    imageView: ImageFilterView, url: String,
    placeholderImageRes: Int
) {
    val options = RequestOptions()
        .placeholder(R.drawable.bg_black_4_raduis)
        .error(R.drawable.error_img)

    // The corner radius is in pixels, and the transform changes options in place.
    options.transform(RoundedCorners(8))

    if (placeholderImageRes != 0) {
        options.placeholder(placeholderImageRes)
            .error(placeholderImageRes)
    }

    // This direct load ignores options, so the placeholder appears without rounded corners.
    if (TextUtils.isEmpty(url)) {

        Glide
            .with(imageView.context)
            .load(placeholderImageRes)
            .into(imageView)
        return
    }


    // The request is tied to the application rather than to the view's screen.
    Glide
        .with(BaseApplication.instance)
        .load(url)
        .apply(options)
        .into(imageView)
}

fun loadAvatar(imageView: ImageView, url: String) {
    val round = com.bumptech.glide.load.resource.bitmap.CircleCrop()
    // The default placeholder and error image are combined with a CircleCrop transform by applying
    // a nested RequestOptions.
    val request = RequestOptions()
        .placeholder(R.drawable.bg_black_4_raduis)
        .error(R.drawable.error_img)
        .apply(
            RequestOptions().transform(
                round
            )
        )
    Glide
        .with(imageView.context)
        .load(url)
        .placeholder(R.drawable.user_avatar_default)
        .apply(request)
        .into(imageView)
}

/**
 * The loaders above under the names the screens call them by.
 */
object ImageLoader {

    /**
     * Each overload passes a null url on as "" before delegating.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) = loadImage(imageView, url ?: "")

    /**
     * The name is fully qualified because this member shadows the top-level loadImage.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = app.image.loadImage(imageView, url ?: "")

    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholderImageRes: Int, errorImageRes: Int) =
        loadImageSized(imageView, url ?: "", placeholderImageRes, errorImageRes)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholderImageRes: Int, errorImageRes: Int) =
        loadImageSized(imageView, url ?: "", placeholderImageRes, errorImageRes)

    /**
     * drawableRes stands in while loading, on failure and for an empty url.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, drawableRes: Int) =
        loadImageSized(imageView, url ?: "", drawableRes, drawableRes)

    /**
     * Putting drawableRes before url selects loadImageRes instead of the url-first overload.
     */
    @JvmStatic
    fun load(imageView: ImageView, drawableRes: Int, url: String?) =
        loadImageRes(imageView, drawableRes, url ?: "")

    @JvmStatic
    fun loadCover(imageView: ImageView, drawableRes: Int, url: String?) =
        loadImageRes(imageView, drawableRes, url ?: "")

    @JvmStatic
    fun loadWithPlaceholder(imageView: ImageView, drawableRes: Int, url: String?) =
        loadImageRes(imageView, drawableRes, url ?: "")

    /**
     * Loads url with the caller's options into target.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?, options: RequestOptions, target: ImageView) {
        // The image is loaded into target using imageView's context. Unlike the other overloads, a
        // null url reaches Glide unchanged.
        Glide
            .with(imageView.context)
            .load(url)
            .apply(options)
            .into(target)
    }

    @JvmStatic
    fun loadInto(imageView: ImageView, url: String?, options: RequestOptions, target: ImageView) =
        load(imageView, url, options, target)

    /**
     * Makes the field take focus, so that the soft keyboard can open on it.
     */
    @JvmStatic
    fun setupEditText(editText: EditText, focusable: Boolean, focusableInTouchMode: Boolean) {
        editText.isFocusable = focusable
        editText.isFocusableInTouchMode = focusableInTouchMode
        // requestFocus succeeds only if focusable was set true; in touch mode,
        // focusableInTouchMode must be true as well.
        editText.requestFocus()
    }
}
