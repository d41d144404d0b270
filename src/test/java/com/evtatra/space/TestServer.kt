package com.evtatra.space

import android.os.Looper
import app.api.AccountRepository
import app.api.UserApi
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evtatra.main.request.bean.UserBean
import app.listener.UserInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.Server

/** The server stand-in, started once for the test run; the app's repositories keep the base URL they were built with. */
object TestServer {
    val server: Server by lazy {
        Server.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/app/") }
    }
}

/** Runs the main looper until [done] holds; requests and the splash's timer run on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The screen from started: waits for it (requests answer on other threads), checks its class, builds it. */
fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
    var intent: android.content.Intent? = null
    idleUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
    org.junit.Assert.assertEquals(type.name, intent!!.component!!.className)
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/** Signs email up through the app's own account calls; signIn keeps the session as the sign-in screens do. */
fun signUp(email: String, signIn: Boolean = true): UserBean {
    val server = TestServer.server
    val repository = AccountRepository.getInstance()
    repository.sendAccountCode(email, null, 1, 1, object : StringCallback<String> {
        override fun onSuccess(data: String) {}
        override fun onFailure(msg: String?) {}
    })
    idleUntil { server.code(email) != null }
    val body = JSON.toJSONString(mapOf("email" to email, "checkCode" to server.code(email), "password" to "secret"))
        .toRequestBody("application/json;charset=UTF-8".toMediaType())
    var user: UserBean? = null
    repository.requestWithStringCallback(repository.create(UserApi::class.java).emailRegisterV2(body), object : StringCallback<UserBean> {
        override fun onSuccess(data: UserBean) { user = data }
        override fun onFailure(msg: String?) {}
    }, UserBean::class.java)
    idleUntil { user != null }
    if (signIn) UserInfo.SingletonHolder.getInstance().updateFromBean(user)
    return user!!
}

/** Stores what no served app call creates, as the server's own (package-private) store does. */
fun store(kind: String, item: JSONObject): JSONObject {
    val add = Server::class.java.getDeclaredMethod("add", String::class.java, JSONObject::class.java)
    add.isAccessible = true
    return synchronized(TestServer.server) { add.invoke(TestServer.server, kind, item) as JSONObject }
}

/** The items of kind the server stand-in holds, oldest first. */
@Suppress("UNCHECKED_CAST")
fun stored(kind: String): List<JSONObject> {
    val all = Server::class.java.getDeclaredMethod("all", String::class.java)
    all.isAccessible = true
    // Read while the stand-in is held, so that a call it is answering is seen whole or not at all.
    return synchronized(TestServer.server) { all.invoke(TestServer.server, kind) as List<JSONObject> }
}

/**
 * Ends what a test left running: the code screens' one-second countdowns (RxJava 2's and 3's computation schedulers) tick on
 * after the test, and a tick that lands in the next test's start finds no application there. Calls cut short by the
 * shutdown answer on the main looper a little later, so it is run a few times over.
 */
fun settle() {
    io.reactivex.schedulers.Schedulers.shutdown()
    io.reactivex.schedulers.Schedulers.start()
    io.reactivex.rxjava3.schedulers.Schedulers.shutdown()
    io.reactivex.rxjava3.schedulers.Schedulers.start()
    repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Runs what the main looper holds now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The text of the app's one reused toast (ToastUtils shows every message in its custom view). */
fun toast() = app.log.ToastUtils.toast?.view?.findViewById<android.widget.TextView>(com.evtatra.libray.R.id.tv_toast_message)?.text?.toString()

/** Calls the server stand-in's package-private method [name] by reflection. */
fun call(name: String, vararg args: Any?): Any? {
    val method = Server::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return synchronized(TestServer.server) { method.invoke(TestServer.server, *args) }
}

/** Whether a dialog built with activity still shows over it, as a loading dialog left up does. */
fun dialogShowing(activity: android.app.Activity) = org.robolectric.shadows.ShadowDialog.getShownDialogs()
    .any { it.isShowing && (it.context as? android.content.ContextWrapper)?.baseContext === activity }
