package app.image

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.b
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import d0.y_2
import m0.g_2

/**
 * 加载本地资源或网络图片
 *
 * @param url 图片地址
 */
fun loadImage(imageView: ImageView, url: String) {

    // Every loader starts from these same two drawables before any overrides.
    val options = g_2.w()
        .j(R.drawable.bg_black_4_raduis)
        .f(R.drawable.error_img)

    b
        .f(imageView.context)
        .m(url)
        .x(options)
        .C(imageView)
}

@SuppressLint("CheckResult")
fun loadImageSized(
    imageView: ImageView, url: String,
    placeholderImageRes: Int, errorImageRes: Int
) {
    val options = g_2.w()
        .j(R.drawable.bg_black_4_raduis)
        .f(R.drawable.error_img)

    // An empty url shows a local drawable and makes no network request. placeholderImageRes is
    // used only when it is positive; otherwise bg_black_4_raduis is shown.
    if (TextUtils.isEmpty(url)) {
        var placeRes = R.drawable.bg_black_4_raduis
        if (placeholderImageRes > 0) {
            placeRes = placeholderImageRes
        }
        b
            .g(imageView)
            .l(placeRes)
            .C(imageView)
        return
    }

    // Here any nonzero value overrides, including negatives, unlike the positive check above.
    if (placeholderImageRes != 0) {
        options.j(placeholderImageRes)
    }
    if (errorImageRes != 0) {
        options.f(errorImageRes)
    }

    // 去掉OSS图片处理参数后的地址用作缩略图
    val thumbnail = if (url.contains("?x-oss-process=image")) {
        // The cut is at the first '?'. Example: "a.png?x-oss-process=image/resize,w_100" becomes
        // "a.png".
        url.substring(0, url.indexOf("?"))
    } else {
        url
    }

    b
        .f(imageView.context)
        .m(url)
        .x(options)
        .A(
            b
                .f(imageView.context)
                .m(thumbnail)
                .x(options)
        )
        .C(imageView)
}

@SuppressLint("CheckResult")
fun loadImageRes(
    imageView: AppCompatImageView,
    drawableRes: Int,
    url: String
) {
    val options = g_2.w()
        .j(R.drawable.bg_black_4_raduis)
        .f(R.drawable.error_img)

    if (drawableRes != 0) {
        options.j(drawableRes)
    }

    // An empty url loads drawableRes directly, without the options built above.
    if (TextUtils.isEmpty(url)) {

        b
            .f(imageView.context)
            .l(drawableRes)
            .C(imageView)
        return
    }

    b
        .f(imageView.context)
        .m(url)
        .x(options)
        .C(imageView)
}

@SuppressLint("CheckResult")
fun loadFilteredImage(
    imageView: ImageFilterView, url: String,
    placeholderImageRes: Int
) {
    val options = g_2.w()
        .j(R.drawable.bg_black_4_raduis)
        .f(R.drawable.error_img)

    options.u(y_2(), true)

    if (placeholderImageRes != 0) {
        options.j(placeholderImageRes)
            .f(placeholderImageRes)
    }

    // An empty url loads placeholderImageRes directly, without the options built above.
    if (TextUtils.isEmpty(url)) {

        b
            .f(imageView.context)
            .l(placeholderImageRes)
            .C(imageView)
        return
    }


    // Uses the application context rather than the view's context, unlike the other loaders.
    b
        .f(BaseApplication.instance)
        .m(url)
        .x(options)
        .C(imageView)
}

fun loadAvatar(imageView: ImageView, url: String) {
    val round = u.g_2(hc.a_2())
    val request = g_2.w()
        .j(R.drawable.bg_black_4_raduis)
        .f(R.drawable.error_img)
        .a(
            g_2().u(
                round,
                true
            )
        )
    b
        .f(imageView.context)
        .m(url)
        .j(R.drawable.user_avatar_default)
        .x(request)
        .C(imageView)
}
