/*
 * Receives the result of a bitmap load and saves it as a PNG named with the current millisecond
 * time, then shows a success or failure toast. A null bitmap and a load error both count as
 * failure, and context must be an Activity because every toast casts it.
 */
package com.evtatra.main.ui.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import app.log.ToastUtils

import callback.LoadCallback

import image.BitmapSaver

import com.bumptech.glide.load.engine.GlideException

class QrCodeSaveCallback(private val context: Context): LoadCallback<Bitmap> {

    override fun onResult(t: Bitmap?) {
        if (t == null) {
            ToastUtils.showToastSafely(context as Activity, "保存失败")
            return
        }
        BitmapSaver.save(t,"qrcode_${System.currentTimeMillis()}.png")
        ToastUtils.showToastSafely(context as Activity, "保存成功")
    }

    override fun onError(loadError: GlideException?) {
        ToastUtils.showToastSafely(context as Activity, "保存失败")
    }
}
