/*
 * Builds web page addresses from a base chosen by Config2.count, appending a language-specific
 * page and the stored theme as the skin parameter.
 */
package app.api

import app.config.Config2
import com.evtatra.main.utils.MmkvStore

object WebUrls {
    fun getWebBaseUrl(): String {
        // Counts 0, 1 and 2 all give the test base; only other values give the production base.
        return when (Config2.count) {
            0 -> {
                "https://test-tot.appserver.example/"
            }
            1 -> {
                "https://test-tot.appserver.example/"
            }
            2->{
                "https://test-tot.appserver.example/"
            }
            else -> {//正式版
                "https://tot.appserver.example/"
            }
        }
    }

    fun getPolicyUrl(): String {
        // Only a stored language of exactly "en" picks policy-en; any other value picks policy-ch.
        // For example, "en" with theme 2 and count 3 yields the production base plus
        // app/common/policy-en?skin=2.
        return if(MmkvStore.getString("KEY_LANGUAGE")=="en") getWebBaseUrl()+"app/common/policy-en?skin=${MmkvStore.getInt(
            "KEY_THEME")}" else getWebBaseUrl()+"app/common/policy-ch?skin=${MmkvStore.getInt(
            "KEY_THEME")}"
    }

    /**
     * Makes the same language and skin choice as getPolicyUrl, using the user-agree pages.
     */
    fun getUserAgreementUrl(): String {
        return if(MmkvStore.getString("KEY_LANGUAGE")=="en") getWebBaseUrl()+"app/common/user-agree-en?skin=${MmkvStore.getInt(
            "KEY_THEME")}" else getWebBaseUrl()+"app/common/user-agree-ch?skin=${MmkvStore.getInt(
            "KEY_THEME")}"
    }
}
