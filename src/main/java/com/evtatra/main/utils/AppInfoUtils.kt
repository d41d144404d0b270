/*
 * Looks up app and device facts: the installed version name, a device ID, and a channel or
 * manifest meta-data value. It also has one layout helper. Each lookup catches its own expected
 * failures and returns a fallback string instead. The device ID prefers ANDROID_ID and uses a file
 * under the app's external files dir only when that is empty. The channel comes from JSON that
 * readChannelJson pulls from the installed APK file. fillParentConstraints is unrelated to the
 * lookups and rewrites one view's ConstraintLayout constraints.
 */
package com.evtatra.main.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtatra.main.base.BaseApplication
import app.ui.click.TimeFormatter
import channel.ChannelInfo
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.OutputStreamWriter
import java.util.HashMap
import java.util.UUID

object AppInfoUtils {

    /**
     * 获取应用Version
     */
    fun getAppVersionName(context: BaseApplication): String {
        // An empty string is returned when the package lookup fails.
        var versionName = ""
        try {
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, 0)
            // The cast throws if versionName is null. The catch turns that into the empty-string
            // result.
            versionName = packInfo.versionName as String
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * Returns ANDROID_ID, or else an ID kept in a file under the external files dir,
     * creating and saving a new one when none is stored yet.
     */
    fun getDeviceId(context: BaseApplication): String {
        var deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (deviceId.isNullOrEmpty()) {
            val file = File(context.getExternalFilesDir(null)!!.absolutePath, "system_lw_device_id")
            val builder = StringBuilder()
            if (file.exists()) {
                try {
                    BufferedReader(FileReader(file)).use {
                        // Reading stops at the first null or empty line, and lines are joined
                        // without separators. The file is written as a single line, so one read
                        // normally gets the whole ID.
                        while (true) {
                            val line: String? = it.readLine()
                            if (line.isNullOrEmpty()) {
                                break
                            }
                            builder.append(line)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A read failure leaves the builder empty or partial. An empty result falls through to
            // creating a new ID.
            deviceId = builder.toString()
            if (deviceId.isEmpty()) {
                // A 36-character UUID string followed by the current millisecond clock digits,
                // with no separator.
                deviceId = UUID.randomUUID().toString() + System.currentTimeMillis();
                try {
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    // Opened with append off, so any earlier content is overwritten.
                    BufferedWriter(OutputStreamWriter(FileOutputStream(file, false))).use {
                        it.write(deviceId)
                        it.flush()
                    }
                } catch (e: Exception) {
                    // If saving fails, the new ID is still returned. It is not stored, so the next
                    // call generates a different one.
                    e.printStackTrace()
                }
            }
        }

        return deviceId.orEmpty()
    }

    /**
     * For "UMENG_APPKEY" returns the manifest meta-data value; otherwise returns the
     * channel read from the installed APK, defaulting to "LW".
     */
    fun getChannelName(context: Context, key: String?): String {
        var channelInfo: ChannelInfo? = null
        if (key != "UMENG_APPKEY") {
            val sourceDir: String? = try {
                context.applicationInfo?.sourceDir
            } catch (t: Throwable) {
                null
            }
            if (!sourceDir.isNullOrEmpty()) {
                val file = File(sourceDir)
                val extendMap: HashMap<String, String>? = try {
                    val info: String? = TimeFormatter.readChannelJson(file)
                    if (info != null) {
                        val jsonObject = JSONObject(info)
                        val keys = jsonObject.keys()
                        val extendInfo = hashMapOf<String, String>()
                        while (keys.hasNext()) {
                            val key2 = keys.next().toString()
                            // getString converts any JSON value to text. A malformed document
                            // raises JSONException, which leaves extendMap null.
                            val strVal: String = jsonObject.getString(key2)
                            extendInfo[key2] = strVal
                        }
                        extendInfo
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }

                if (extendMap != null) {
                    val channel = extendMap["channel"]
                    // The channel key is removed so that the extra map holds only the other
                    // entries. A missing key gives a null channel, which later falls back to "LW".
                    extendMap.remove("channel")
                    channelInfo = ChannelInfo(channel, extendMap)
                }
            }
        } else {
            try {
                val info =
                    context.packageManager!!.getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA)
                val metaData: Bundle? = info.metaData
                if (metaData != null) {
                    // Meta-data of any type is turned into text with toString. For example, an
                    // integer value 123 becomes "123".
                    val updateKey: Any? = metaData[key]
                    if (updateKey != null) {
                        return updateKey.toString()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Reached when there is no meta-data, the key is absent, or the lookup threw.
            return "UNKNOW"
        }
        // "LW" covers these cases: no source path, no JSON, a JSONException while parsing, or no
        // channel entry.
        return channelInfo?.channel ?: "LW"
    }

    /**
     * Sizes the view to match its parent and pins it to all four parent edges. The bottom edge
     * gets a 45dp margin rounded to pixels. For example, density 2.625 gives 118.125 + 0.5 =
     * 118.625, which becomes 118 px.
     */
    fun fillParentConstraints(root: ConstraintLayout, view: SmartRefreshLayout) {
        ConstraintSet().apply {
            // Cloning copies every child's current constraints, so applyTo leaves the other views
            // as they were.
            clone(root)
            // Drops the view's old constraints so that only the ones set below apply.
            clear(view.id)
            constrainHeight(view.id, ViewGroup.LayoutParams.MATCH_PARENT)
            constrainWidth(view.id, ViewGroup.LayoutParams.MATCH_PARENT)
            connect(view.id, TOP, PARENT_ID, TOP)
            connect(view.id, START, PARENT_ID, START)
            connect(view.id, END, PARENT_ID, END)
            connect(view.id, BOTTOM,
                PARENT_ID,
                BOTTOM,
                (45 * view.context.resources.displayMetrics.density + 0.5f).toInt())
        }.applyTo(root)
    }

}
