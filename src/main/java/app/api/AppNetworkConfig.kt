/*
 * Supplies the HttpApiClient hooks shared by the repositories that extend it. These are a new
 * EncryptionInterceptor and HostInterceptor on each call, a base URL picked from a system property
 * or Config2.count, and a response-code check that turns certain codes into EventBus posts.
 * initConfig and configureClient add nothing.
 */
package app.api

import app.common.callback.HttpApiClient
import app.config.Config2
import app.host.EncryptionInterceptor
import app.host.HostInterceptor
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.utils.music.MusicManager
import model2.IdLabel
import model2.NameInfo
import model2.TextItem
import okhttp3.Interceptor
import org.greenrobot.eventbus.EventBus

/**
 * 应用网络配置基类
 *
 * 全局网络请求配置，支持多环境切换（正式/预发布/测试）
 * 继承自 HttpApiClient，注册网络拦截器，集中维护 BaseUrl，处理全局错误码
 */
open class AppNetworkConfig : HttpApiClient() {


    override fun initConfig() {
    }

    override fun getApplication(): BaseApplication {
        return BaseApplication.instance
    }

    override fun getInterceptor(): Interceptor {
        return EncryptionInterceptor()
    }

    override fun getBaseUrl(): String {
        // 根据配置环境切换 API 地址; the system property app.server, when set, points at another server
        return System.getProperty("app.server") ?: when (Config2.count) {
            0, 1 ->  "https://test-api.appserver.example/app/"  // 测试环境
            2 ->  "https://pre-api.appserver.example/app/"     // 预发布环境
            else -> "https://api.appserver.example/app/"        // 正式环境
        }
    }

    override fun configureClient() {
    }

    override fun getAuthInterceptor(): HostInterceptor? {
        return HostInterceptor()
    }

    /**
     * 处理全局错误码
     *
     * @param code Response 里面的 code
     * @return true 表示已经拦截该操作
     */
    override fun checkResponse(code: Int, msg: String?): Boolean {
        // Exactly the six listed codes return true; any other code, such as 200000, falls to else
        // and returns false with nothing posted.
        when (code) {
            230001 -> {
                EventBus.getDefault().post(TextItem(msg))
            }

            // These two codes, like 200059 and 200003 below, stop MusicManager playback and clear
            // its listeners before posting NameInfo with the server message.
            200061, 200152 -> {
                MusicManager.getInstance().stop()
                MusicManager.getInstance().listeners.clear()
                EventBus.getDefault().post(NameInfo(msg))
            }

            200059 -> {
                MusicManager.getInstance().stop()
                MusicManager.getInstance().listeners.clear()
                EventBus.getDefault().post(NameInfo(msg))
            }
            220005 -> {
                // Unlike the other branches, this event also carries the numeric code.
                EventBus.getDefault().post(IdLabel(code, msg))
            }

            200003 -> {
                MusicManager.getInstance().stop()
                MusicManager.getInstance().listeners.clear()
                EventBus.getDefault().post(NameInfo(msg))
            }
            else -> return false
        }
        return true
    }

}
