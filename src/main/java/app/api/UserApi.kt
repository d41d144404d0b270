/*
 * Declares Retrofit POST endpoints for account, verification-code and resource calls, each
 * emitting the raw OriginalModel reply. Most take a prebuilt RequestBody. wxLoginV2, getStsToken,
 * recordOpenScreenTimes, updateHeadSculpture, isForbiddenRegister and batchDelFile instead take
 * maps that the configured Retrofit converter serializes. @JvmSuppressWildcards keeps the generic
 * parameter types free of wildcards as Retrofit sees them by reflection.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Methods typed Observable<OriginalModel>? may return null, so callers must check for null. Methods
 * without the ? are declared to return a Observable.
 */
@JvmSuppressWildcards
interface UserApi {

    @POST("user/email-register-v2")
    fun emailRegisterV2(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/email-login-v2")
    fun emailLoginV2(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/update-email-password")
    fun updateEmailPassword(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/reset-email-password-v2")
    fun resetEmailPasswordV2(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/user-bind-mobile-or-email")
    fun bindMobileOrEmail(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user_v2/wx-login-v2")
    fun wxLoginV2(@Body params: Map<String,String>?): Observable<OriginalModel>?

    @POST("user_v2/release-bind-wx-v2")
    fun releaseBindWxV2(@Body params: RequestBody?): Observable<OriginalModel>

    @POST("user_v2/wx-bind-user-v2")
    fun wxBindUserV2(@Body params: RequestBody?): Observable<OriginalModel>

    @POST("user/mobile-quick-login")
    fun mobileQuickLogin(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/logout")
    fun logout(@Body params: RequestBody?): Observable<OriginalModel>

    @POST("user/wechat-login-register")
    fun wechatLoginRegister(@Body params: RequestBody): Observable<OriginalModel>

    @POST("user/update-privacy")
    fun updatePrivacy(@Body params: RequestBody): Observable<OriginalModel>

    @POST("user/createCancel")
    fun createCancel(@Body params: RequestBody?): Observable<OriginalModel>

    /**
     * AccountRepository.sendAccountCode calls sendCode or sendCodeAndToken with the same body
     * depending on func, and verifyAccountCode calls checkCode.
     */
    @POST("code/sendCode")
    fun sendCode( @Body params: RequestBody?): Observable<OriginalModel>?

    @POST("code/sendCodeAndToken")
    fun sendCodeAndToken( @Body params: RequestBody?): Observable<OriginalModel>?

    @POST("code/checkCode")
    fun checkCode( @Body params: RequestBody?): Observable<OriginalModel>?

    @POST("v2/resources/get-sts-token")
    fun getStsToken(@Body params: MutableMap<String, String>?): Observable<OriginalModel>

    @POST("user/record-open-screen-times")
    fun recordOpenScreenTimes(@Body params: Map<String,String>?): Observable<OriginalModel>

    @POST("user/update-head-sculpture")
    fun updateHeadSculpture(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("user/is-forbidden-register")
    fun isForbiddenRegister(@Body params:Map<String,String>): Observable<OriginalModel>

    /**
     * Map<String,Any> lets values of mixed types share one body. Without the interface annotation,
     * Kotlin would expose Any to Java as a wildcard, which Retrofit rejects.
     */
    @POST("v2/resources/batch-del-file")
    fun batchDelFile(@Body params:Map<String,Any>): Observable<OriginalModel>


}
