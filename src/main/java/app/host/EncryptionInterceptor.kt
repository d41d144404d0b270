/*
 * Rewrites each request as it passes through OkHttp and decodes the reply on the way back.
 * intercept may point the request at another scheme, host and port. A GET only gains shared
 * headers, while other methods have their whole body AES-encrypted into Base64 text.
 * decryptResponse sends the request and, for a non-GET 200 reply, Base64-decodes and AES-decrypts
 * the body into JSON. addCommonHeaders reads user, locale, theme and device values from app-wide
 * singletons on every call.
 */
package app.host

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.common.callback.Base64Utils
import app.common.callback.CryptoUtils
import app.config.Config2
import app.listener.UserInfo
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.MmkvStore
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Locale
import javax.crypto.Cipher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class EncryptionInterceptor : Interceptor {

    /**
     * The app label is read first, and any failure leaves appName empty, so the URL stays
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var appName = ""
        try {
            val packageManager = BaseApplication.instance.packageManager
            val packageInfo = packageManager.getPackageInfo(BaseApplication.instance.packageName, 0)
            var labelRes = packageInfo.applicationInfo!!.labelRes
            appName = BaseApplication.instance.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 应用名含“-”时，按环境配置替换请求的协议、主机和端口
        val requestBuilder: Request.Builder
        if (appName.contains("-")) {
            val BASE_URL: String
            // A Config2.count of 3 or 2 picks its own host, and any other value falls to the
            // development host.
            when (Config2.count) {
                3 -> BASE_URL =// 生产
                    "https://api.service.example/app/"
                2 -> BASE_URL =// 预生产
                    "https://pre-api.service.example/app/"
                else// 开发
                -> BASE_URL =
                    "https://test-api.service.example/app/"
            }

            // A non-null app.server system property overrides the chosen base. An unparsable value
            // makes toHttpUrlOrNull return null, and the !! then throws. Only scheme, host and
            // port are copied, so path and query are kept.
            val newBaseUrl = (System.getProperty("app.server") ?: BASE_URL).toHttpUrlOrNull()!!
            val newUrl = request.url.newBuilder()
                .scheme(newBaseUrl.scheme)
                .host(newBaseUrl.host)
                .port(newBaseUrl.port)
                .build()
            requestBuilder = request.newBuilder()
                .url(newUrl)
        } else {
            requestBuilder = request.newBuilder()
        }
        // A GET keeps its original body-less form, and decryptResponse returns its reply unread.
        if (request.method == "GET") {
            addCommonHeaders(request, requestBuilder)
            return decryptResponse(chain, requestBuilder.build())
        } else {
            val requestBody = request.body
            val buffer = Buffer()
            // With a null body nothing is written, so reqStr is empty, and PKCS5 padding still
            // encrypts it into one 16-byte block.
            requestBody?.writeTo(buffer)
            var reqStr = buffer.readUtf8()
            buffer.close()
            // Any Exception from the cipher is printed and mapped to null, which the elvis turns
            // into an empty body, so the call is still sent.
            var bodyEncryptedStr: String = try {
                val cipherCi: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipherCi.init(Cipher.ENCRYPT_MODE, CryptoUtils.aesKey())
                val cipherText: ByteArray = cipherCi.doFinal(reqStr.toByteArray(CryptoUtils.UTF8))
                try {
                    String(Base64Utils.encode(cipherText), charset("US-ASCII"))
                } catch (e: UnsupportedEncodingException) {
                    throw AssertionError(e)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println(e.localizedMessage)
                null
            } ?: ""
            // The Base64 text is labelled as JSON whatever the original media type was.
            val newBody: RequestBody = bodyEncryptedStr.toRequestBody("application/json;charset=UTF-8".toMediaType())
            addCommonHeaders(request, requestBuilder)
            // The same verb is applied again so that the builder swaps in the encrypted body.
            return decryptResponse(
                chain,
                requestBuilder.method(request.method, newBody).build()
            )
        }
    }

    companion object {

        /**
         * Only a 200 reply to a non-GET request is rewritten, and every other response is returned
         * as received.
         */
        fun decryptResponse(chain: Interceptor.Chain, request: Request): Response {
            var response = chain.proceed(request)
            if (response.code == 200) {
                if (request.method == "GET") {
                    return response
                }
                // string() consumes the body, so the original body cannot be read after this.
                val responseDecrypted =
                    response.body?.string() ?: "data decrypt error"
                // A decode or decrypt failure is rethrown as IOException, which OkHttp hands to
                // the caller as a failed call.
                val responseDecryptedString: String = try {
                    val base64DecodedByteArray: ByteArray = CryptoUtils.decodeBase64(responseDecrypted)
                    val cipherText: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipherText.init(Cipher.DECRYPT_MODE, CryptoUtils.aesKey())
                    val plainText: ByteArray = cipherText.doFinal(base64DecodedByteArray)
                    String(plainText, CryptoUtils.UTF8)
                } catch (e: Exception) {
                    e.printStackTrace()
                    println(e.localizedMessage)
                    throw IOException("response decrypt failed", e)
                } ?: "data decrypt error"
                val responseBody: ResponseBody =
                    responseDecryptedString.toResponseBody("application/json;charset=UTF-8".toMediaType())
                // The rebuilt response keeps the original status and headers but carries the
                // decrypted JSON.
                response = response.newBuilder().body(body = responseBody).build()
            }
            return response
        }

        // 取用户信息，尚未创建时先创建并加载
        private fun userInfo(): UserInfo {
            if (UserInfo.instance == null) {
                UserInfo.instance = UserInfo()
                // updateFromBean(null) runs only when the instance is created here.
                UserInfo.instance!!.updateFromBean(null)
            }
            return UserInfo.instance!!
        }

        /**
         * header() replaces any earlier value with the same name, so calling this twice on one
         * builder adds no duplicates.
         */
        fun addCommonHeaders(request: Request, requestBuilder: Request.Builder) {
            if (request.method == "POST") {
                requestBuilder.header("Content-Decrypted", "symmetric,aes")
            }

            var language = MmkvStore.getString("KEY_LANGUAGE")
            // With no stored language, the first system locale's code is upper-cased, so en
            // becomes EN.
            if (TextUtils.isEmpty(language)) {
                language = LocaleList.getDefault().get(0).getLanguage().uppercase(Locale.getDefault())
            }
            requestBuilder
                .header("Authorization", userInfo().token ?: "")
                .header("userId", userInfo().userId ?: "")
                .header("currentLocaleLanguageCode", language!!)
                .header("skin", MmkvStore.getInt("KEY_THEME").toString())
                .header("appType", "android")
                .header("osVersion", Build.VERSION.SDK_INT.toString())
                .header("appVersion", AppInfoUtils.getAppVersionName(BaseApplication.instance))
                .header("api", Config2.count.toString())
                .header("channel", AppInfoUtils.getChannelName(BaseApplication.instance, "UMENG_CHANNEL"))
                .header(
                    "screenResolution",
                    BaseApplication.instance.resources.displayMetrics.widthPixels.toString() + "x" + BaseApplication.instance.resources.displayMetrics.heightPixels.toString()
                )
                .header("resourceType", "2")
                .header("timeStamps", System.currentTimeMillis().toString())
                .header("deviceSystem", "Android" + Build.VERSION.RELEASE)
                .header("deviceId", AppInfoUtils.getDeviceId(BaseApplication.instance) ?: "")
                .header("brand", Build.BRAND)
                .header("phoneModel", Build.MODEL)
        }
    }

}
