/*
 * Routes every outgoing OkHttp request to the chosen server and stamps it with login and device
 * headers. Device and app values are read once, when the interceptor is built. The per-request
 * steps go in order: read the app label, switch the host when the label contains "-", then add the
 * headers. Login data, theme, language and screen size are read again on each request.
 */
package app.host

import android.os.Build
import android.os.LocaleList
import app.log.Logger
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.MmkvStore
import app.config.Config2
import app.listener.UserInfo
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor : Interceptor {
    private val brand: String
    private val phoneModel: String
    private val appVersion: String
    private val builderVersion: String
    private val releaseVersion: String
    private val deviceId: String
    /**
     * BaseApplication.instance must already be set when this runs, because the app version and
     * device id are read from it once here and reused on every request.
     */
    init {
        brand = Build.BRAND
        phoneModel = Build.MODEL
        builderVersion = Build.VERSION.SDK_INT.toString()
        appVersion = AppInfoUtils.getAppVersionName(BaseApplication.instance)
        releaseVersion = "Android" + Build.VERSION.RELEASE
        deviceId = AppInfoUtils.getDeviceId(BaseApplication.instance)
        Logger.debug("brand->$brand,OS->$releaseVersion,deviceId->$deviceId")
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        /*appname+环境获取接口*/
        var appName = ""
        // The label is looked up on every request. Any failure yields "", which has no "-", so the
        // URL is left as it was.
        appName = try {
            val packageManager = BaseApplication.instance.packageManager
            val applicationInfo =
                packageManager.getPackageInfo(BaseApplication.instance.packageName, 0).applicationInfo
            BaseApplication.instance.resources.getString(applicationInfo!!.labelRes)
        }  catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Only labels containing "-" switch servers. For example, Config2.count 2 picks the
        // pre-api host, and any other count outside 1 to 3 falls back to the test host.
        if (appName.contains("-")){
            val api:String = when(Config2.count){
                1->"https://test-api.app.example/app/"
                2->"https://pre-api.app.example/app/"
                3->"https://api.app.example/app/"
                else->{
                    "https://test-api.app.example/app/"
                }
            }
            // The system property app.server, when set, points at another server, as in EncryptionInterceptor.
            val httpUrl = (System.getProperty("app.server") ?: api).toHttpUrlOrNull()
            // Only scheme, host and port come from the chosen URL. The path and query of the
            // original request stay as they are.
            val request = originalRequest.url.newBuilder()
                .scheme(httpUrl?.scheme!!)
                .host(httpUrl.host)
                .port(httpUrl.port)
                .build()
            builder.url(request)
        }
        // These headers are added with addHeader, so a header of the same name already on the
        // request is kept and sent alongside.
        val token = UserInfo.SingletonHolder.getInstance().token
        val userId: String? = UserInfo.SingletonHolder.getInstance().userId
        Logger.debug("userId>>$userId")
        val languageTag: String = LocaleList.getDefault().get(0).language//获取当前系统语言
        // When no token or user id is held, the Authorization or userId header is left out rather
        // than sent empty.
        if (token != null) {
            builder.addHeader("Authorization", token)
        }
        if (userId != null) {
            builder.addHeader("userId", userId)
        }
        builder.addHeader("skin", (MmkvStore.getInt("KEY_THEME")).toString())
        builder.addHeader("appType", "android")
        builder.addHeader("osVersion", builderVersion)
        builder.addHeader("appVersion", appVersion)
        builder.addHeader("api", Config2.count.toString())
        builder.addHeader("resourceType", 2.toString())
        // Taken per request in epoch milliseconds, so each retry through this chain gets a fresh
        // value.
        builder.addHeader("timeStamps", System.currentTimeMillis().toString())
        builder.addHeader("inOrOut", UserInfo.SingletonHolder.getInstance().inOrOut.toString())
        //当前手机系统版本
        builder.addHeader("deviceSystem", releaseVersion)
        builder.addHeader("deviceId", deviceId)
        builder.addHeader("brand", brand)
        builder.addHeader("phoneModel", phoneModel)
        // A language stored under KEY_LANGUAGE wins over the system one. For example, with nothing
        // stored and a system language of "en", the header is "EN".
        builder.addHeader("currentLocaleLanguageCode", MmkvStore.getString("KEY_LANGUAGE")?.uppercase() ?: languageTag.uppercase())
        builder.addHeader("channel", AppInfoUtils.getChannelName(BaseApplication.instance, "UMENG_CHANNEL"))
        val resources = BaseApplication.instance.resources
        val displayMetrics = resources.displayMetrics
        // Read per request, so it follows the current metrics. For example, it sends "1080x2340".
        builder.addHeader("screenResolution", "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}")
        return chain.proceed(builder.build())
    }

}
