/*
 * Runs the app's account and network calls against the shared server under Robolectric. Every
 * repository request goes through call, which runs the main looper until the callback has stored
 * an answer, so a test reads the result in line. register chains three steps: the code request,
 * the wait for the code the server issued, and the V2 email registration. One test checks the
 * encryption interceptor on the wire without the repository. Two tests open real screens after
 * registering and wait on the data they load.
 */
package app.api

import android.content.Intent
import app.common.callback.CryptoUtils
import app.common.callback.StringCallback
import app.host.EncryptionInterceptor
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.space.TestServer
import com.evtatra.space.idleUntil
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The shared server; code(address) reads the verification code it has issued for that address,
     * and is null until one is sent.
     */
    private val server = TestServer.server
    private val repository = AccountRepository.getInstance()
    private val api = repository.create(UserApi::class.java)

    /** Sends one request as the app does and runs the main looper until its callback is told. */
    private fun <T> call(request: UserApi.() -> io.reactivex.Observable<*>?, type: Class<T>): Any? {
        // Unit marks "no answer yet". It can't be null, because onSuccess may be handed null data,
        // and the wait below ends on any other value.
        var answer: Any? = Unit
        repository.requestWithStringCallback(api.request(), object : StringCallback<T> {
            override fun onSuccess(data: T) { answer = data }
            // A failure becomes a string, so a test compares the whole answer, e.g. "failed: The
            // email or the password is wrong".
            override fun onFailure(msg: String?) { answer = "failed: $msg" }
        }, type)
        idleUntil { answer != Unit }
        return answer
    }

    /**
     * Builds a JSON request body from pairs: body("email" to e, "password" to p) gives
     * {"email":e,"password":p}.
     */
    private fun body(vararg pairs: Pair<String, Any>) =
        JSON.toJSONString(mapOf(*pairs)).toRequestBody("application/json;charset=UTF-8".toMediaType())

    private fun register(email: String, password: String): UserBean {
        // The callback's result is ignored. The wait that follows ends once the server holds a
        // code, which is what registration needs.
        repository.sendAccountCode(email, null, 1, 1, object : StringCallback<String> {
            override fun onSuccess(data: String) {}
            override fun onFailure(msg: String?) {}
        })
        idleUntil { server.code(email) != null }
        val user = call({ emailRegisterV2(body("email" to email, "checkCode" to server.code(email), "password" to password)) }, UserBean::class.java)
        assertTrue(user is UserBean)
        return user as UserBean
    }

    @Test
    fun emailRegisterThenLoginReturnsTheUsersToken() {
        register("ann@example.org", "secret1")

        val user = call({ emailLoginV2(body("email" to "ann@example.org", "password" to "secret1")) }, UserBean::class.java)

        assertTrue(user is UserBean)
        // A null token becomes "", so a missing token fails the same way an empty one does.
        assertNotEquals("", (user as UserBean).token ?: "")
    }

    @Test
    fun wrongPasswordBringsTheServersMessageToTheCallback() {
        register("bob@example.org", "secret2")

        val answer = call({ emailLoginV2(body("email" to "bob@example.org", "password" to "wrong")) }, UserBean::class.java)

        assertEquals("failed: The email or the password is wrong", answer)
    }

    @Test
    fun postBodyGoesOutEncryptedAndItsAnswerComesBackDecrypted() {
        var sent = ""
        // EncryptionInterceptor runs as an application interceptor, before the network
        // interceptor, so the network interceptor records the body as it goes out, after
        // encryption.
        val client = OkHttpClient.Builder().addInterceptor(EncryptionInterceptor())
            .addNetworkInterceptor { chain ->
                sent = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                chain.proceed(chain.request())
            }.build()
        val request = Request.Builder().url(System.getProperty("app.server") + "user/record-open-screen-times")
            .post("{}".toRequestBody("application/json;charset=UTF-8".toMediaType())).build()

        val answer = client.newCall(request).execute().body!!.string()

        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, CryptoUtils.aesKey())
        // The recorded body, Base64-decoded and decrypted with the app's AES key, gives back the
        // plain "{}". The code 200 read from the answer shows the response came back as readable
        // JSON.
        assertEquals("{}", String(cipher.doFinal(CryptoUtils.decodeBase64(sent)), CryptoUtils.UTF8))
        assertEquals(200, JSON.parseObject(answer).getIntValue("code"))
    }

    @Test
    fun homesRecommendTabShowsTheSpacesTheServerHolds() {
        register("carol@example.org", "secret3")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { !home.recommendFragment!!.spaceAdapter?.dataList.isNullOrEmpty() }

        assertTrue(home.recommendFragment!!.spaceAdapter!!.dataList.any { it.spaceName == "carol" })
    }

    @Test
    fun spacePagesInnerTabTakesTheAnswerAsTheInnerWorld() {
        val user = register("dan@example.org", "secret4")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeExploreMoreActivity::class.java)
            .putExtra("from", -1).putExtra("spaceId", user.spaceId).putExtra("tab_position", 0)

        val page = Robolectric.buildActivity(HomeExploreMoreActivity::class.java, intent).setup().get()
        // Waiting on either flag lets a wrongly chosen tab end the wait at once, so the assert
        // below is what fails.
        idleUntil { page.innerDataLoaded || page.outerDataLoaded }

        assertTrue(page.innerDataLoaded)
    }
}
