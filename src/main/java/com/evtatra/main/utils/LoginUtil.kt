package com.evtatra.main.utils

import app.listener.UserInfo

/**
 * Whether a user is signed in: the stored user holds a token.
 */
object LoginUtil {
    @JvmStatic
    fun isLogin(): Boolean = UserInfo.SingletonHolder.getInstance().hasToken()
}
