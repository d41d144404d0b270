/*
 * Wraps the default MMKV instance as a process-wide key-value store. put routes Parcelables to
 * putParcelable and everything else to putValue by runtime type. The typed getters return a fixed
 * default for missing keys.
 */
package com.evtatra.main.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {
    @JvmField
    val mmkv = MMKV.defaultMMKV()

    @JvmStatic
    fun putValue(obj: Any?, key: String) {
        // Null and types not listed, such as Short, store nothing.
        when (obj) {
            is String -> mmkv?.encode(key, obj)!!
            is Float -> mmkv?.encode(key, obj)!!
            is Boolean -> mmkv?.encode(key, obj)!!
            is Int -> mmkv?.encode(key, obj)!!
            is Long -> mmkv?.encode(key, obj)!!
            is Double -> mmkv?.encode(key, obj)!!
            is ByteArray -> mmkv?.encode(key, obj)!!
        }
    }

    @JvmStatic
    fun putParcelable(key: String, arg: Parcelable?) {
        if (arg == null) {
            // A null value writes nothing, and any earlier value under the key stays in place.
            return
        }
        mmkv?.encode(key, arg)!!
    }

    @JvmStatic
    fun getInt(key: String): Int? {
        // A missing key reads as 0, the same as a stored 0. getString and getBoolean likewise
        // return "" and false.
        return mmkv?.decodeInt(key, 0)
    }

    @JvmStatic
    fun getString(key: String): String? {
        return mmkv?.decodeString(key, "")
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean? {
        return mmkv?.decodeBool(key, false)
    }

    /**
     * The Boolean stored under key, or null when the key is missing.
     */
    @JvmStatic
    fun get(key: String): Boolean? {
        // Unlike getBoolean, this tells a missing key (null) apart from a stored false.
        return if (mmkv?.containsKey(key) == true) mmkv.decodeBool(key, false) else null
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value is Parcelable) putParcelable(key, value) else putValue(value, key)
    }

    @JvmStatic
    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
