/*
 * Shows a country dialing-code picker. onCreate attaches a vertical RecyclerView to a
 * CountryAdapter, then builds a hard-coded list of countries in Chinese or English depending on
 * the stored KEY_LANGUAGE value. It gives every entry a one-letter initial and hands the list to a
 * CountryCallback built around the presenter's view. The CountryView methods display results:
 * showCountries pushes a list into both the adapter and the countryList widget, and showLoading
 * and hideLoading share one loading dialog through the static DialogHolder.dialog slot. An
 * ActivityFinishEvent delivered through EventBus closes the screen. Calling showCountries before
 * onCreate would skip the adapter, because the field is still null then.
 */
package com.evtatra.main.ui.login

import adapter.CountryPickerHandler
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.auth.CountryCallback
import app.auth.ServicePresenterHolder
import app.auth.WeakViewHolder
import model2.ActivityFinishEvent
import app.launch.PinyinComparator
import app.log.Logger
import app.ui.click.ClickDispatchListener
import app.ui.style.ViewStyler
import app.view.CountryView
import com.alibaba.fastjson.JSON
import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityCountryBinding
import com.evtatra.main.request.bean.CountryBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.PinyinTable
import java.io.UnsupportedEncodingException
import java.util.Collections
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CountryView on top of BaseMVPActivity, typed with the general ViewBinding and
 * WeakViewHolder rather than the concrete classes. The concrete ActivityCountryBinding and
 * ServicePresenterHolder are recovered by casts inside showCountries and onCreate. So what
 * inflateBinding and createPresenter return decides whether those casts succeed, and the two
 * factory methods and the casts have to be changed together.
 */
class CountryActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), CountryView {

    @JvmField
    var adapter: CountryAdapter? =null

    /**
     * Whatever this returns must remain a ServicePresenterHolder. onCreate converts presenter with
     * `as ServicePresenterHolder?`, which passes a null through as null but throws
     * ClassCastException for any other non-null WeakViewHolder implementation. The declared return
     * type alone therefore does not describe what the rest of this class relies on.
     */
    override fun createPresenter(): WeakViewHolder {
        // Builds a fresh holder on each call; nothing in this class caches it, so how many
        // instances exist depends on how often the base class calls createPresenter.
        return ServicePresenterHolder()
    }

    /**
     * Inflates the screen's layout through layoutInflater and returns it under the plain
     * ViewBinding type. Both `with(binding as ActivityCountryBinding)` blocks, in showCountries
     * and onCreate, expect the base class's binding to be the object built here. If this returned
     * a different binding class, those casts would throw ClassCastException the first time either
     * method ran.
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityCountryBinding.inflate(layoutInflater)
    }

    //隐藏对话框
    override fun hideLoading() {
        // Nothing is dismissed once the activity is finishing, which includes the time after
        // onActivityFinish has called finish(). The shared slot is cleared only when the dialog
        // was actually showing. A dialog that exists but is hidden stays in DialogHolder.dialog,
        // and the next showLoading reuses it instead of building a new one.
        if (!isFinishing){
            // Copies the static slot into a local once, so the null check, the isShowing test and
            // dismiss all act on the same dialog reference rather than re-reading the shared field
            // at each step.
            val dialog2 = DialogHolder.dialog
            if (dialog2 != null){
                // The isShowing test means dismiss is never called on a dialog that was never
                // shown or is already gone. Because the null assignment sits inside this test too,
                // a second hideLoading right after the first finds an empty slot and returns
                // without doing anything.
                if (dialog2.isShowing){
                    dialog2.dismiss()
                    // Emptying the slot after dismissing makes the next showLoading build a new
                    // LoadingDialog with whichever activity calls it as its context. Without this,
                    // the old dialog built for this activity would be handed back and shown again.
                    DialogHolder.dialog = null
                }
            }
        }
    }

    /**
     * Lazily creates the shared loading dialog and shows it. Calls do not stack: two showLoading
     * calls in a row build one dialog and call show() on it twice, and a single hideLoading
     * afterwards dismisses it and empties the slot. In onCreate it runs before any JSON is parsed.
     */
    override fun showLoading() {
        // A dialog needs a live activity window to attach to. Once finish() has been called,
        // isFinishing is true and this method does nothing, so no dialog is created or shown for a
        // closing screen.
        if (!isFinishing){
            // A new dialog is built only when the static slot is empty. Whatever dialog the slot
            // already holds is reused as it is, whichever activity created it.
            if(DialogHolder.dialog == null) {
                // The builder receives this activity as its context, so the dialog created here is
                // tied to this screen's window.
                val builder = LoadingDialog.Builder(this)
                // The message is set to null before create, so the dialog is built without any
                // text supplied by this screen.
                builder.message = null
                // create is called with two false flags, and its result goes straight into the
                // static holder. That is how hideLoading, which keeps no reference of its own,
                // later finds the same dialog to dismiss.
                DialogHolder.dialog = builder.create(false, false)
            }
            // Reads the slot back after the optional build, so both the freshly created dialog and
            // a previously stored one take the same path to show().
            val dialog = DialogHolder.dialog

            // The !! relies on the branch above having filled the slot when it was empty; a dialog
            // already in the slot is shown again as is.
            dialog!!.show()
        }
    }

    /**
     * Precondition: list must not be countryList.countries itself. Otherwise clear() would empty
     * it before addAll copies from it, and the view would end up with no countries.
     */
    override fun showCountries(list: MutableList<CountryBean>) {
        // The list goes to two separate consumers in a fixed order: first the RecyclerView adapter
        // through setData, then the countryList widget's own countries list, which is filled and
        // refreshed below. The widget keeps its own list, so later changes to one consumer's data
        // do not reach the other.
        adapter?.setData(list)
        // The cast gives access to countryList as a receiver property. It holds only as long as
        // inflateBinding keeps returning ActivityCountryBinding.
        with(binding as ActivityCountryBinding) {
            // Clearing first makes this a replacement rather than an append. Calling showCountries
            // twice with the same 200-entry list leaves the widget with 200 entries, not 400.
            countryList.countries.clear()
            countryList.countries.addAll(list)
            // refresh is called once, after the list has been fully replaced, so the widget is
            // told to update only when the new contents are complete. The intermediate empty state
            // after clear() is never refreshed on its own.
            countryList.refresh()
        }
    }

    /**
     * Failure side of the CountryView contract. The message is only written to the log: the
     * loading dialog is not touched here, and nothing is shown on screen.
     */
    override fun showCountryError(msg: String) {
        // The message is appended with no separator. A msg of "timeout" is logged as
        // loadCountryFailedtimeout, and an empty msg logs the bare prefix loadCountryFailed.
        Logger.error("loadCountryFailed$msg")
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there even when the
     * ActivityFinishEvent is posted from a background thread. Any ActivityFinishEvent closes this screen, no
     * matter who posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        // A fixed marker that is the same for every event. The log can show that the close came
        // through this subscriber, but not who posted the event.
        Logger.info("***********LoginEvent Activity************")
        // finish() only requests the close; the remaining lifecycle callbacks follow afterwards.
        // From this call on, isFinishing returns true, so later showLoading and hideLoading calls
        // on this activity do nothing.
        finish()
    }


    /**
     * Order matters here. super.onCreate runs first, and binding and presenter are read only after
     * it returns, so both must be ready by then. The adapter is then created and attached, the
     * whole country list is parsed and given initials on the main thread inside this call, and the
     * close-icon and adapter listeners are wired last. The list-building part is skipped when the
     * presenter or its view is null, but the listener wiring is not.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the RecyclerView setup so that one instance is attached to the view and
        // also gets its listener at the end of onCreate. It receives country data only through
        // setData in showCountries.
        adapter = CountryAdapter(this)

        // Casting to ActivityCountryBinding makes countryList and closeIcon reachable as receiver
        // properties. Because the binding is the receiver, a bare `this` inside the block means
        // the binding, which is why the activity is always written as this@CountryActivity.
        with(binding as ActivityCountryBinding) {
            // A vertical layout with the reverse flag false, so item 0 is at the top and entries
            // appear from top to bottom in the order the adapter holds them.
            countryList.contactRecyclerView.setLayoutManager(
                LinearLayoutManager(
                    this@CountryActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            // Attaches the adapter created just above. The adapter!! at the end of onCreate refers
            // to this same instance, because nothing in between reassigns the field.
            countryList.contactRecyclerView.setAdapter(adapter)

            // `as ServicePresenterHolder?` is a nullable cast, not an `as?` cast. A null presenter
            // gives null, and the whole list-building block is then skipped without any message. A
            // non-null presenter of another WeakViewHolder type throws ClassCastException. The
            // this@CountryActivity label is needed because a bare presenter lookup inside
            // with(binding) would first be resolved against the binding.
            val mWeakViewHolder = this@CountryActivity.presenter as ServicePresenterHolder?
            mWeakViewHolder?.apply {
                // If getView() returns null, no loading dialog is shown and no country list is
                // built. The close button and the adapter listener further down are still wired,
                // because they sit outside this apply. Inside the block, `this` is the object
                // getView() returned.
                getView()?.apply {
                    // Resolves against the nearest receiver that declares showLoading. The call
                    // goes to the object from getView() if its type has that method, otherwise to
                    // this activity. Either way it happens before any of the JSON below is parsed.
                    showLoading()
                    // Collects the parsed entries from the five chunks of whichever language
                    // branch runs, in insertion order from temp1 to temp5. This list, and no
                    // other, is passed to callback.onSuccess at the end of the block.
                    val mData = ArrayList<CountryBean>()
                    // Built around the object returned by getView(), not around the activity. The
                    // parsed list reaches it only at the end, through onSuccess.
                    val callback = CountryCallback(this)
                    // An exact string comparison with "zh". Any other stored value, such as
                    // "zh-CN" or "ZH", selects the English list. Kotlin's == also handles null, so
                    // a null result from getString falls to the English branch as well.
                    if (MmkvStore.getString("KEY_LANGUAGE") == "zh") {
                        // fastjson turns the literal into CountryBean objects, filling areaCode
                        // and name from the matching keys. An entry with no initials key leaves
                        // that property at CountryBean's default, and the loop below treats that
                        // as empty through TextUtils.isEmpty. The areaCode strings keep their
                        // leading plus sign, and different names can share one code, such as +1.
                        // The Chinese list is split into five literals that are parsed one after
                        // another and concatenated in order.
                        val temp1 = JSON.parseArray(
                            "[\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+355\",\n" +
                                    "            \"name\": \"阿尔巴尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+213\",\n" +
                                    "            \"name\": \"阿尔及利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+93\",\n" +
                                    "            \"name\": \"阿富汗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+54\",\n" +
                                    "            \"name\": \"阿根廷\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+971\",\n" +
                                    "            \"name\": \"阿拉伯联合酋长国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+297\",\n" +
                                    "            \"name\": \"阿鲁巴\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+968\",\n" +
                                    "            \"name\": \"阿曼\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+994\",\n" +
                                    "            \"name\": \"阿塞拜疆\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+247\",\n" +
                                    "            \"name\": \"阿森松岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+353\",\n" +
                                    "            \"name\": \"爱尔兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+20\",\n" +
                                    "            \"name\": \"埃及\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+251\",\n" +
                                    "            \"name\": \"埃塞俄比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+372\",\n" +
                                    "            \"name\": \"爱沙尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+376\",\n" +
                                    "            \"name\": \"安道尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+244\",\n" +
                                    "            \"name\": \"安哥拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"安圭拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"安提瓜和巴布达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"澳大利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+43\",\n" +
                                    "            \"name\": \"奥地利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"奥兰群岛\"\n" +
                                    "        }\n" +
                                    "      ]",
                            CountryBean::class.java
                        )
                        // Second Chinese chunk. A few entries carry an explicit initials value: 秘鲁
                        // has B, and the six entries from 梵蒂冈 to 福克兰群岛 have F. Those entries skip
                        // the GB2312 lookup, because the loop computes initials only when the
                        // field is empty. Separators written as a closing brace, then a comma and
                        // blank lines, then the next opening brace, are ordinary JSON, since
                        // whitespace between tokens is ignored.
                        val temp2 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"巴巴多斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+675\",\n" +
                                    "            \"name\": \"巴布亚新几内亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"巴哈马\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+92\",\n" +
                                    "            \"name\": \"巴基斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+595\",\n" +
                                    "            \"name\": \"巴拉圭\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+970\",\n" +
                                    "            \"name\": \"巴勒斯坦领土\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+973\",\n" +
                                    "            \"name\": \"巴林\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+507\",\n" +
                                    "            \"name\": \"巴拿马\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+55\",\n" +
                                    "            \"name\": \"巴西\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+375\",\n" +
                                    "            \"name\": \"白俄罗斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"百慕大\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+359\",\n" +
                                    "            \"name\": \"保加利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"北马里亚纳群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+389\",\n" +
                                    "            \"name\": \"北马其顿\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+229\",\n" +
                                    "            \"name\": \"贝宁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+32\",\n" +
                                    "            \"name\": \"比利时\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+51\",\n" +
                                    "            \"name\": \"秘鲁\",\n" +
                                    "            \"initials\": \"B\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+354\",\n" +
                                    "            \"name\": \"冰岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+267\",\n" +
                                    "            \"name\": \"博茨瓦纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"波多黎各\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+48\",\n" +
                                    "            \"name\": \"波兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+591\",\n" +
                                    "            \"name\": \"玻利维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+501\",\n" +
                                    "            \"name\": \"伯利兹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+387\",\n" +
                                    "            \"name\": \"波斯尼亚和黑塞哥维那\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+975\",\n" +
                                    "            \"name\": \"不丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+226\",\n" +
                                    "            \"name\": \"布基纳法索\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+257\",\n" +
                                    "            \"name\": \"布隆迪\"\n" +
                                    "        }\n" +
                                    "   ,\n" +
                                    "   \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+246\",\n" +
                                    "            \"name\": \"查戈斯群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+850\",\n" +
                                    "            \"name\": \"朝鲜\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+240\",\n" +
                                    "            \"name\": \"赤道几内亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+45\",\n" +
                                    "            \"name\": \"丹麦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+49\",\n" +
                                    "            \"name\": \"德国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+670\",\n" +
                                    "            \"name\": \"东帝汶\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+228\",\n" +
                                    "            \"name\": \"多哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"多米尼加共和国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"多米尼克\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+593\",\n" +
                                    "            \"name\": \"厄瓜多尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+291\",\n" +
                                    "            \"name\": \"厄立特里亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"俄罗斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+33\",\n" +
                                    "            \"name\": \"法国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+298\",\n" +
                                    "            \"name\": \"法罗群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+689\",\n" +
                                    "            \"name\": \"法属波利尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+594\",\n" +
                                    "            \"name\": \"法属圭亚那\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"法属圣马丁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"梵蒂冈\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+679\",\n" +
                                    "            \"name\": \"斐济\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+63\",\n" +
                                    "            \"name\": \"菲律宾\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"芬兰\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+238\",\n" +
                                    "            \"name\": \"佛得角\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+500\",\n" +
                                    "            \"name\": \"福克兰群岛\",\n" +
                                    "            \"initials\": \"F\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+220\",\n" +
                                    "            \"name\": \"冈比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+242\",\n" +
                                    "            \"name\": \"刚果（布）\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+243\",\n" +
                                    "            \"name\": \"刚果（金）\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"格林纳达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+299\",\n" +
                                    "            \"name\": \"格陵兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+995\",\n" +
                                    "            \"name\": \"格鲁吉亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+57\",\n" +
                                    "            \"name\": \"哥伦比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+506\",\n" +
                                    "            \"name\": \"哥斯达黎加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"根西岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+53\",\n" +
                                    "            \"name\": \"古巴\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"瓜德罗普\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"关岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+592\",\n" +
                                    "            \"name\": \"圭亚那\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Third Chinese chunk; none of its entries preset initials, so each one
                        // goes through the per-character lookup. For a name such as 科科斯（基林）群岛,
                        // every character including the full-width brackets is converted, but only
                        // the first letter of the assembled result becomes the initial.
                        val temp3 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"哈萨克斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+509\",\n" +
                                    "            \"name\": \"海地\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+82\",\n" +
                                    "            \"name\": \"韩国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+31\",\n" +
                                    "            \"name\": \"荷兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"荷属加勒比区\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"荷属圣马丁\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+382\",\n" +
                                    "            \"name\": \"黑山\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+504\",\n" +
                                    "            \"name\": \"洪都拉斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+253\",\n" +
                                    "            \"name\": \"吉布提\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+996\",\n" +
                                    "            \"name\": \"吉尔吉斯斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+686\",\n" +
                                    "            \"name\": \"基里巴斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+224\",\n" +
                                    "            \"name\": \"几内亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+245\",\n" +
                                    "            \"name\": \"几内亚比绍\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+233\",\n" +
                                    "            \"name\": \"加纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"加拿大\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+241\",\n" +
                                    "            \"name\": \"加蓬\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+855\",\n" +
                                    "            \"name\": \"柬埔寨\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+420\",\n" +
                                    "            \"name\": \"捷克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+263\",\n" +
                                    "            \"name\": \"津巴布韦\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+237\",\n" +
                                    "            \"name\": \"喀麦隆\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+974\",\n" +
                                    "            \"name\": \"卡塔尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"开曼群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"科科斯（基林）群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+385\",\n" +
                                    "            \"name\": \"克罗地亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+269\",\n" +
                                    "            \"name\": \"科摩罗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+383\",\n" +
                                    "            \"name\": \"科索沃\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+225\",\n" +
                                    "            \"name\": \"科特迪瓦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+965\",\n" +
                                    "            \"name\": \"科威特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+254\",\n" +
                                    "            \"name\": \"肯尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+682\",\n" +
                                    "            \"name\": \"库克群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"库拉索\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Fourth Chinese chunk. 瑙鲁 is its only entry with a preset initial; it
                        // keeps N and never enters the lookup, while every other entry here is
                        // computed.
                        val temp4 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+371\",\n" +
                                    "            \"name\": \"拉脱维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+266\",\n" +
                                    "            \"name\": \"莱索托\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+856\",\n" +
                                    "            \"name\": \"老挝\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+961\",\n" +
                                    "            \"name\": \"黎巴嫩\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+231\",\n" +
                                    "            \"name\": \"利比里亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+218\",\n" +
                                    "            \"name\": \"利比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+370\",\n" +
                                    "            \"name\": \"立陶宛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+423\",\n" +
                                    "            \"name\": \"列支敦士登\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"留尼汪\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+352\",\n" +
                                    "            \"name\": \"卢森堡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+250\",\n" +
                                    "            \"name\": \"卢旺达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+40\",\n" +
                                    "            \"name\": \"罗马尼亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+261\",\n" +
                                    "            \"name\": \"马达加斯加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"马恩岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+960\",\n" +
                                    "            \"name\": \"马尔代夫\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+356\",\n" +
                                    "            \"name\": \"马耳他\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+265\",\n" +
                                    "            \"name\": \"马拉维\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+60\",\n" +
                                    "            \"name\": \"马来西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+223\",\n" +
                                    "            \"name\": \"马里\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+692\",\n" +
                                    "            \"name\": \"马绍尔群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+596\",\n" +
                                    "            \"name\": \"马提尼克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"马约特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+230\",\n" +
                                    "            \"name\": \"毛里求斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+222\",\n" +
                                    "            \"name\": \"毛里塔尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美属萨摩亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"美属维尔京群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+976\",\n" +
                                    "            \"name\": \"蒙古\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+880\",\n" +
                                    "            \"name\": \"孟加拉国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"蒙特塞拉特\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+691\",\n" +
                                    "            \"name\": \"密克罗尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+95\",\n" +
                                    "            \"name\": \"缅甸\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+373\",\n" +
                                    "            \"name\": \"摩尔多瓦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"摩洛哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+377\",\n" +
                                    "            \"name\": \"摩纳哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+258\",\n" +
                                    "            \"name\": \"莫桑比克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+52\",\n" +
                                    "            \"name\": \"墨西哥\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+264\",\n" +
                                    "            \"name\": \"纳米比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+27\",\n" +
                                    "            \"name\": \"南非\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+211\",\n" +
                                    "            \"name\": \"南苏丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+674\",\n" +
                                    "            \"name\": \"瑙鲁\",\n" +
                                    "            \"initials\": \"N\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+505\",\n" +
                                    "            \"name\": \"尼加拉瓜\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+977\",\n" +
                                    "            \"name\": \"尼泊尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+227\",\n" +
                                    "            \"name\": \"尼日尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+234\",\n" +
                                    "            \"name\": \"尼日利亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+683\",\n" +
                                    "            \"name\": \"纽埃\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+672\",\n" +
                                    "            \"name\": \"诺福克岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"挪威\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+680\",\n" +
                                    "            \"name\": \"帕劳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+351\",\n" +
                                    "            \"name\": \"葡萄牙\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Fifth Chinese chunk. None of its entries set initials, so the initial of
                        // every name here comes from the GB2312 lookup of the name's first
                        // character.
                        val temp5 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+81\",\n" +
                                    "            \"name\": \"日本\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+46\",\n" +
                                    "            \"name\": \"瑞典\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+41\",\n" +
                                    "            \"name\": \"瑞士\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+503\",\n" +
                                    "            \"name\": \"萨尔瓦多\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+685\",\n" +
                                    "            \"name\": \"萨摩亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+381\",\n" +
                                    "            \"name\": \"塞尔维亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+232\",\n" +
                                    "            \"name\": \"塞拉利昂\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+221\",\n" +
                                    "            \"name\": \"塞内加尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+357\",\n" +
                                    "            \"name\": \"塞浦路斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+248\",\n" +
                                    "            \"name\": \"塞舌尔\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+966\",\n" +
                                    "            \"name\": \"沙特阿拉伯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"圣巴泰勒米\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"圣诞岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+239\",\n" +
                                    "            \"name\": \"圣多美和普林西比\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"圣赫勒拿\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣基茨和尼维斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣卢西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+378\",\n" +
                                    "            \"name\": \"圣马力诺\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+508\",\n" +
                                    "            \"name\": \"圣皮埃尔和密克隆群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"圣文森特和格林纳丁斯\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+94\",\n" +
                                    "            \"name\": \"斯里兰卡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+421\",\n" +
                                    "            \"name\": \"斯洛伐克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+386\",\n" +
                                    "            \"name\": \"斯洛文尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"斯瓦尔巴和扬马延\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+268\",\n" +
                                    "            \"name\": \"斯威士兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+249\",\n" +
                                    "            \"name\": \"苏丹\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+597\",\n" +
                                    "            \"name\": \"苏里南\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+677\",\n" +
                                    "            \"name\": \"所罗门群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+252\",\n" +
                                    "            \"name\": \"索马里\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+992\",\n" +
                                    "            \"name\": \"塔吉克斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+66\",\n" +
                                    "            \"name\": \"泰国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+255\",\n" +
                                    "            \"name\": \"坦桑尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+676\",\n" +
                                    "            \"name\": \"汤加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"特克斯和凯科斯群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"特立尼达和多巴哥\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"特里斯坦-达库尼亚群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+90\",\n" +
                                    "            \"name\": \"土耳其\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+993\",\n" +
                                    "            \"name\": \"土库曼斯坦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+216\",\n" +
                                    "            \"name\": \"突尼斯\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+688\",\n" +
                                    "            \"name\": \"图瓦卢\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+690\",\n" +
                                    "            \"name\": \"托克劳\"\n" +
                                    "        }\n" +
                                    "   ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+681\",\n" +
                                    "            \"name\": \"瓦利斯和富图纳\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+678\",\n" +
                                    "            \"name\": \"瓦努阿图\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+502\",\n" +
                                    "            \"name\": \"危地马拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+58\",\n" +
                                    "            \"name\": \"委内瑞拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+673\",\n" +
                                    "            \"name\": \"文莱\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+256\",\n" +
                                    "            \"name\": \"乌干达\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+380\",\n" +
                                    "            \"name\": \"乌克兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+598\",\n" +
                                    "            \"name\": \"乌拉圭\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+998\",\n" +
                                    "            \"name\": \"乌兹别克斯坦\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+34\",\n" +
                                    "            \"name\": \"西班牙\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+30\",\n" +
                                    "            \"name\": \"希腊\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"西撒哈拉\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+65\",\n" +
                                    "            \"name\": \"新加坡\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+687\",\n" +
                                    "            \"name\": \"新喀里多尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+64\",\n" +
                                    "            \"name\": \"新西兰\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+36\",\n" +
                                    "            \"name\": \"匈牙利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+963\",\n" +
                                    "            \"name\": \"叙利亚\"\n" +
                                    "        }\n" +
                                    "    ,\n" +
                                    "    \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"牙买加\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+374\",\n" +
                                    "            \"name\": \"亚美尼亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+967\",\n" +
                                    "            \"name\": \"也门\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"意大利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+964\",\n" +
                                    "            \"name\": \"伊拉克\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+98\",\n" +
                                    "            \"name\": \"伊朗\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+972\",\n" +
                                    "            \"name\": \"以色列\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+91\",\n" +
                                    "            \"name\": \"印度\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+62\",\n" +
                                    "            \"name\": \"印度尼西亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"英国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"英属维尔京群岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+962\",\n" +
                                    "            \"name\": \"约旦\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+84\",\n" +
                                    "            \"name\": \"越南\"\n" +
                                    "        }\n" +
                                    "           ,\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+260\",\n" +
                                    "            \"name\": \"赞比亚\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"泽西岛\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+235\",\n" +
                                    "            \"name\": \"乍得\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+350\",\n" +
                                    "            \"name\": \"直布罗陀\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+56\",\n" +
                                    "            \"name\": \"智利\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+236\",\n" +
                                    "            \"name\": \"中非共和国\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+86\",\n" +
                                    "            \"name\": \"中国大陆\"\n" +
                                    "        }" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+852\",\n" +
                                    "            \"name\": \"中国香港\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+886\",\n" +
                                    "            \"name\": \"中国台湾\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+853\",\n" +
                                    "            \"name\": \"中国澳门\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )

                        // Appended in chunk order, so mData holds the Chinese entries in the order
                        // they were written in the literals. addAll adds the same CountryBean
                        // objects, not copies, so initials written onto a bean in the loop below
                        // are visible through mData as well.
                        mData.addAll(temp1)
                        mData.addAll(temp2)
                        mData.addAll(temp3)
                        mData.addAll(temp4)
                        mData.addAll(temp5)
                        // Receives only the beans whose initials are computed in this loop. Beans
                        // that already had initials from the JSON, such as the B, F and N entries,
                        // are not added. It holds the same objects as mData.
                        val outList = ArrayList<CountryBean>()
                        // An index loop over mData. The body changes each bean's initials in place
                        // but never adds to or removes from mData, so the indices stay valid for
                        // the whole walk.
                        for (i in mData.indices) {
                            // bean is the element itself, not a copy, so assigning bean.initials
                            // below changes the entry that onSuccess will later receive.
                            val bean = mData[i]
                            // TextUtils.isEmpty is true for both null and "". A bean parsed
                            // without an initials key and one with an empty initials value are
                            // therefore both computed, while a preset value is left untouched and
                            // the bean is passed over.
                            if (TextUtils.isEmpty(bean.initials)) {
                                // A null name fails here with a NullPointerException. An empty
                                // name passes this point but fails later at sb.substring(0, 1),
                                // because the character loop then appends nothing.
                                val name = bean.name!!
                                // One builder per name. It collects the mapped form of every
                                // character, although only its first character is used for the
                                // initial.
                                val sb = StringBuilder()
                                // Walks the name one UTF-16 char at a time. Each char becomes one
                                // of four things: itself if it is a single byte in UTF-8, a single
                                // character from the 1 to 159 path, a letter string from the
                                // table, or the word unknown. Every result is appended to sb.
                                for (j in name.indices) {
                                    // word is declared nullable only because the table scan first
                                    // resets it to null and then checks whether a match was found.
                                    // At this point it is always a one-character string.
                                    var word: String? =
                                        name.substring(j, j + 1)
                                    // toByteArray() with no argument encodes as UTF-8. Here it
                                    // only tells ASCII from everything else: a letter, digit or
                                    // space gives one byte, while a Chinese character, or
                                    // full-width punctuation such as （, gives three.
                                    val arr = word!!.toByteArray()
                                    // Only multi-byte characters are looked up. A one-byte ASCII
                                    // character skips the block and is appended to sb unchanged,
                                    // so Latin letters in a mixed name pass straight through.
                                    if (arr.size >= 2) {
                                        // 按 GB2312 编码查表得到汉字对应的拼音
                                        var areaCode = 0
                                        // Only UnsupportedEncodingException is caught. The
                                        // RuntimeException thrown for a byte array of the wrong
                                        // length is not handled here and propagates out of
                                        // onCreate.
                                        try {
                                            // The cast to java.lang.String reaches the Java
                                            // getBytes(String charsetName) overload, which
                                            // declares the checked UnsupportedEncodingException
                                            // caught below. A character that GB2312 cannot
                                            // represent comes back as the encoder's replacement
                                            // bytes, not as an exception.
                                            val areaBytes = (word as java.lang.String).getBytes("gb2312")
                                            // A single char encodes to one byte or two in GB2312.
                                            // An empty array or more than two bytes is rejected
                                            // with RuntimeException("illegal resource string"), so
                                            // neither length reaches the arithmetic below.
                                            if (areaBytes.size > 2 || areaBytes.isEmpty()) {
                                                throw RuntimeException("illegal resource string")
                                            }
                                            // With one byte, the byte's signed value is used
                                            // directly: a byte of 40 gives areaCode 40. That falls
                                            // inside the 1 to 159 range checked below and is
                                            // turned back into the same character.
                                            if (areaBytes.size == 1) {
                                                areaCode = areaBytes[0].toInt()
                                            }
                                            if (areaBytes.size == 2) {
                                                // Kotlin bytes are signed, so a byte at 0x80 or
                                                // above arrives negative. Adding 256 to each byte
                                                // and subtracting 65536 gives a negative code
                                                // whenever both bytes are at 0x80 or above. For
                                                // bytes 0xB0 and 0xA1 (signed -80 and -95): (−80 +
                                                // 256) * 256 + (−95 + 256) − 65536 = 176 * 256 + 161
                                                // − 65536 = 45056 + 161 − 65536 = −20319. With both
                                                // bytes that high, the result always lies between
                                                // −32640 and −1.
                                                areaCode = (areaBytes[0] + 256) * 256 + (areaBytes[1] + 256) - 65536
                                            }
                                        } catch (e: UnsupportedEncodingException) {
                                            // printStackTrace is the only handling. areaCode then
                                            // stays 0, which is outside 1 to 159, so the character
                                            // goes through the table scan with a code of 0.
                                            e.printStackTrace()
                                        }
                                        // Codes from 1 to 159 are treated as characters already
                                        // and converted back with toChar. A two-byte character
                                        // whose bytes are both at 0x80 or above has a negative
                                        // code, so it always takes the table path instead, as does
                                        // a code of 0.
                                        if (areaCode > 0 && areaCode < 160) {
                                            // Character.valueOf boxes the char and toString gives
                                            // a one-character string. The word therefore stays
                                            // that single character instead of becoming a letter
                                            // from the table.
                                            word = Character.valueOf(areaCode.toChar()).toString()
                                        } else {
                                            // Reset to null so the check after the scan can tell
                                            // whether any table entry matched.
                                            word = null
                                            // Scans PinyinTable.initialCodes downward from index
                                            // 395 and stops at the first index k whose code is
                                            // less than or equal to areaCode, then takes
                                            // initialLetters at that same k. The two tables are
                                            // read as parallel arrays: initialLetters must have an
                                            // entry at every index the scan can stop on, and its
                                            // entries must stay aligned with initialCodes.
                                            var k = 395
                                            // The walk ends after index 0. If no entry qualifies,
                                            // the loop finishes with word still null, and the
                                            // unknown fallback below applies.
                                            while (k >= 0) {
                                                // <= makes each table code an inclusive lower bound:
                                                // a character whose code equals initialCodes[k]
                                                // exactly is matched to entry k, not to the entry
                                                // below it.
                                                if (PinyinTable.initialCodes[k] <= areaCode) {
                                                    // The table value is used as the whole replacement
                                                    // for the character, and all of it is appended to
                                                    // sb. For the initial, only its first character
                                                    // matters, and only when it belongs to the name's
                                                    // first character.
                                                    word = PinyinTable.initialLetters[k]
                                                    // break keeps the highest qualifying index, because
                                                    // the scan runs from the top down. Without it the
                                                    // loop would keep going and overwrite word at each
                                                    // qualifying index, and the lowest one would win.
                                                    break
                                                }
                                                k--
                                            }
                                        }
                                        // Reached only when the scan matched nothing. With a null
                                        // areaCode result this cannot come from the 1 to 159 path,
                                        // which always sets word.
                                        if (word == null) {
                                            // If this placeholder belongs to the first character
                                            // of the name, the initial becomes U after
                                            // uppercasing, and the entry lands in the U group
                                            // rather than in #.
                                            word = "unknown"
                                        }
                                    }
                                    // Appends whatever the character mapped to. For a
                                    // four-character name all four characters are looked up and
                                    // appended, even though only the first letter of sb is read
                                    // below.
                                    sb.append(word)
                                }
                                // Takes the first char of the assembled string, so the initial
                                // depends only on how the name's first character was mapped. On an
                                // empty builder, as for an empty name, substring(0, 1) throws
                                // StringIndexOutOfBoundsException.
                                var start = sb.substring(0, 1)
                                // uppercase uses the default locale's casing rules. Under a
                                // Turkish default locale a lowercase i becomes a dotted capital İ,
                                // which fails the [A-Z] test below and yields #.
                                start = start.uppercase(Locale.getDefault())
                                // Only the 26 unaccented ASCII capitals count as a letter.
                                // Anything else, such as a digit, punctuation or an accented
                                // letter, sends the bean to #.
                                if (start.matches("[A-Z]".toRegex())) {
                                    // Written onto the bean itself, which is the same object held
                                    // in mData, so the list passed to onSuccess carries this
                                    // initial.
                                    bean.initials = start
                                } else {
                                    // Every name whose first mapped character is not an ASCII
                                    // letter goes into this single # group.
                                    bean.initials = "#"
                                }
                                // Only beans that reached this branch are added, so outList holds
                                // the computed entries and none of the preset ones.
                                outList.add(bean)
                            }
                        }
                        // Sorts outList in place with PinyinComparator. Collections.sort is
                        // stable, so beans the comparator ranks equal keep the relative order they
                        // had in mData.
                        Collections.sort<CountryBean>(outList, PinyinComparator())
                    } else {
                        // In this branch, temp1 presets "A" on every entry, and temp2 to temp5
                        // have no initials key: those get their name's first letter once mData is
                        // filled below.
                        val temp1 = JSON.parseArray(
                            "[\n" +
                                    "   \n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+93\",\n" +
                                    "            \"name\": \"Afghanistan\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"Åland Islands\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+355\",\n" +
                                    "            \"name\": \"Albania\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+213\",\n" +
                                    "            \"name\": \"Algeria\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"American Samoa\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+376\",\n" +
                                    "            \"name\": \"Andorra\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+244\",\n" +
                                    "            \"name\": \"Angola\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Anguilla\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Antigua & Barbuda\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+54\",\n" +
                                    "            \"name\": \"Argentina\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+374\",\n" +
                                    "            \"name\": \"Armenia\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+297\",\n" +
                                    "            \"name\": \"Aruba\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+247\",\n" +
                                    "            \"name\": \"Ascension Island\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Australia\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+43\",\n" +
                                    "            \"name\": \"Austria\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+994\",\n" +
                                    "            \"name\": \"Azerbaijan\",\n" +
                                    "            \"initials\":\"A\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Second English chunk, names starting with B or C, with no initials key.
                        // Each name's first character is copied as written, with no uppercasing,
                        // so the initials here are the capitals the names begin with, for example
                        // C for Côte d’Ivoire and for Curaçao.
                        val temp2 = JSON.parseArray(
                            "[       {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Bahamas\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+973\",\n" +
                                    "            \"name\": \"Bahrain\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+880\",\n" +
                                    "            \"name\": \"Bangladesh\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Barbados\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+375\",\n" +
                                    "            \"name\": \"Belarus\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+32\",\n" +
                                    "            \"name\": \"Belgium\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+501\",\n" +
                                    "            \"name\": \"Belize\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+229\",\n" +
                                    "            \"name\": \"Benin\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Bermuda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+975\",\n" +
                                    "            \"name\": \"Bhutan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+591\",\n" +
                                    "            \"name\": \"Bolivia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+387\",\n" +
                                    "            \"name\": \"Bosnia & Herzegovina\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+267\",\n" +
                                    "            \"name\": \"Botswana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+55\",\n" +
                                    "            \"name\": \"Brazil\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"British Virgin Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+673\",\n" +
                                    "            \"name\": \"Brunei\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+359\",\n" +
                                    "            \"name\": \"Bulgaria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+226\",\n" +
                                    "            \"name\": \"Burkina Faso\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+257\",\n" +
                                    "            \"name\": \"Burundi\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+855\",\n" +
                                    "            \"name\": \"Cambodia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+237\",\n" +
                                    "            \"name\": \"Cameroon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Canada\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+238\",\n" +
                                    "            \"name\": \"Cape Verde\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"Caribbean Netherlands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Cayman Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+236\",\n" +
                                    "            \"name\": \"Central African Republic\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+235\",\n" +
                                    "            \"name\": \"Chad\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+246\",\n" +
                                    "            \"name\": \"Chagos Archipelago\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+56\",\n" +
                                    "            \"name\": \"Chile\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+86\",\n" +
                                    "            \"name\": \"China mainland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Christmas Island\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+61\",\n" +
                                    "            \"name\": \"Cocos (Keeling) Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+57\",\n" +
                                    "            \"name\": \"Colombia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+269\",\n" +
                                    "            \"name\": \"Comoros\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+242\",\n" +
                                    "            \"name\": \"Congo - Brazzaville\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+243\",\n" +
                                    "            \"name\": \"Congo - Kinshasa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+682\",\n" +
                                    "            \"name\": \"Cook Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+506\",\n" +
                                    "            \"name\": \"Costa Rica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+225\",\n" +
                                    "            \"name\": \"Côte d’Ivoire\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+385\",\n" +
                                    "            \"name\": \"Croatia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+53\",\n" +
                                    "            \"name\": \"Cuba\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+599\",\n" +
                                    "            \"name\": \"Curaçao\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+357\",\n" +
                                    "            \"name\": \"Cyprus\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+420\",\n" +
                                    "            \"name\": \"Czechia\"\n" +
                                    "        }   ]",
                            CountryBean::class.java
                        )
                        // Third English chunk, D to I. The comma inside Hong Kong,China is part of
                        // the JSON string value and does not split the entry; the name gets H from
                        // its first character.
                        val temp3 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+45\",\n" +
                                    "            \"name\": \"Denmark\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+253\",\n" +
                                    "            \"name\": \"Djibouti\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Dominica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Dominican Republic\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+593\",\n" +
                                    "            \"name\": \"Ecuador\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+20\",\n" +
                                    "            \"name\": \"Egypt\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+503\",\n" +
                                    "            \"name\": \"El Salvador\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+240\",\n" +
                                    "            \"name\": \"Equatorial Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+291\",\n" +
                                    "            \"name\": \"Eritrea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+372\",\n" +
                                    "            \"name\": \"Estonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+268\",\n" +
                                    "            \"name\": \"Eswatini\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+251\",\n" +
                                    "            \"name\": \"Ethiopia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+500\",\n" +
                                    "            \"name\": \"Falkland Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+298\",\n" +
                                    "            \"name\": \"Faroe Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+679\",\n" +
                                    "            \"name\": \"Fiji\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+358\",\n" +
                                    "            \"name\": \"Finland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+33\",\n" +
                                    "            \"name\": \"France\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+594\",\n" +
                                    "            \"name\": \"French Guiana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+689\",\n" +
                                    "            \"name\": \"French Polynesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+241\",\n" +
                                    "            \"name\": \"Gabon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+220\",\n" +
                                    "            \"name\": \"Gambia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+995\",\n" +
                                    "            \"name\": \"Georgia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+49\",\n" +
                                    "            \"name\": \"Germany\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+233\",\n" +
                                    "            \"name\": \"Ghana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+350\",\n" +
                                    "            \"name\": \"Gibraltar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+30\",\n" +
                                    "            \"name\": \"Greece\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+299\",\n" +
                                    "            \"name\": \"Greenland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Grenada\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"Guadeloupe\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Guam\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+502\",\n" +
                                    "            \"name\": \"Guatemala\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Guernsey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+224\",\n" +
                                    "            \"name\": \"Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+245\",\n" +
                                    "            \"name\": \"Guinea-Bissau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+592\",\n" +
                                    "            \"name\": \"Guyana\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+509\",\n" +
                                    "            \"name\": \"Haiti\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+504\",\n" +
                                    "            \"name\": \"Honduras\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+852\",\n" +
                                    "            \"name\": \"Hong Kong,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+36\",\n" +
                                    "            \"name\": \"Hungary\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+354\",\n" +
                                    "            \"name\": \"Iceland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+91\",\n" +
                                    "            \"name\": \"India\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+62\",\n" +
                                    "            \"name\": \"Indonesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+98\",\n" +
                                    "            \"name\": \"Iran\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+964\",\n" +
                                    "            \"name\": \"Iraq\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+353\",\n" +
                                    "            \"name\": \"Ireland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Isle of Man\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+972\",\n" +
                                    "            \"name\": \"Israel\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"Italy\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Fourth English chunk, J to O. Macao,China and Myanmar (Burma) both take
                        // M from their first character, whatever follows in the name.
                        val temp4 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Jamaica\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+81\",\n" +
                                    "            \"name\": \"Japan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"Jersey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+962\",\n" +
                                    "            \"name\": \"Jordan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"Kazakhstan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+254\",\n" +
                                    "            \"name\": \"Kenya\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+686\",\n" +
                                    "            \"name\": \"Kiribati\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+383\",\n" +
                                    "            \"name\": \"Kosovo\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+965\",\n" +
                                    "            \"name\": \"Kuwait\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+996\",\n" +
                                    "            \"name\": \"Kyrgyzstan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+856\",\n" +
                                    "            \"name\": \"Laos\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+371\",\n" +
                                    "            \"name\": \"Latvia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+961\",\n" +
                                    "            \"name\": \"Lebanon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+266\",\n" +
                                    "            \"name\": \"Lesotho\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+231\",\n" +
                                    "            \"name\": \"Liberia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+218\",\n" +
                                    "            \"name\": \"Libya\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+423\",\n" +
                                    "            \"name\": \"Liechtenstein\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+370\",\n" +
                                    "            \"name\": \"Lithuania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+352\",\n" +
                                    "            \"name\": \"Luxembourg\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+853\",\n" +
                                    "            \"name\": \"Macao,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+261\",\n" +
                                    "            \"name\": \"Madagascar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+265\",\n" +
                                    "            \"name\": \"Malawi\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+60\",\n" +
                                    "            \"name\": \"Malaysia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+960\",\n" +
                                    "            \"name\": \"Maldives\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+223\",\n" +
                                    "            \"name\": \"Mali\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+356\",\n" +
                                    "            \"name\": \"Malta\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+692\",\n" +
                                    "            \"name\": \"Marshall Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+596\",\n" +
                                    "            \"name\": \"Martinique\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+222\",\n" +
                                    "            \"name\": \"Mauritania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+230\",\n" +
                                    "            \"name\": \"Mauritius\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"Mayotte\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+52\",\n" +
                                    "            \"name\": \"Mexico\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+691\",\n" +
                                    "            \"name\": \"Micronesia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+373\",\n" +
                                    "            \"name\": \"Moldova\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+377\",\n" +
                                    "            \"name\": \"Monaco\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+976\",\n" +
                                    "            \"name\": \"Mongolia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+382\",\n" +
                                    "            \"name\": \"Montenegro\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Montserrat\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"Morocco\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+258\",\n" +
                                    "            \"name\": \"Mozambique\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+95\",\n" +
                                    "            \"name\": \"Myanmar (Burma)\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+264\",\n" +
                                    "            \"name\": \"Namibia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+674\",\n" +
                                    "            \"name\": \"Nauru\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+977\",\n" +
                                    "            \"name\": \"Nepal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+31\",\n" +
                                    "            \"name\": \"Netherlands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+687\",\n" +
                                    "            \"name\": \"New Caledonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+64\",\n" +
                                    "            \"name\": \"New Zealand\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+505\",\n" +
                                    "            \"name\": \"Nicaragua\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+227\",\n" +
                                    "            \"name\": \"Niger\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+234\",\n" +
                                    "            \"name\": \"Nigeria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+683\",\n" +
                                    "            \"name\": \"Niue\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+672\",\n" +
                                    "            \"name\": \"Norfolk Island\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+850\",\n" +
                                    "            \"name\": \"North Korea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+389\",\n" +
                                    "            \"name\": \"North Macedonia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Northern Mariana Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"Norway\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+968\",\n" +
                                    "            \"name\": \"Oman\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Fifth English chunk, P to Z. No [A-Z] check is applied in this branch,
                        // so a name starting with an accented letter would keep that letter as its
                        // initial. Réunion and São Tomé & Príncipe start with plain R and S.
                        val temp5 = JSON.parseArray(
                            "[{\n" +
                                    "            \"areaCode\": \"+92\",\n" +
                                    "            \"name\": \"Pakistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+680\",\n" +
                                    "            \"name\": \"Palau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+970\",\n" +
                                    "            \"name\": \"Palestinian Territories\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+507\",\n" +
                                    "            \"name\": \"Panama\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+675\",\n" +
                                    "            \"name\": \"Papua New Guinea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+595\",\n" +
                                    "            \"name\": \"Paraguay\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+51\",\n" +
                                    "            \"name\": \"Peru\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+63\",\n" +
                                    "            \"name\": \"Philippines\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+48\",\n" +
                                    "            \"name\": \"Poland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+351\",\n" +
                                    "            \"name\": \"Portugal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Puerto Rico\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+974\",\n" +
                                    "            \"name\": \"Qatar\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+262\",\n" +
                                    "            \"name\": \"Réunion\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+40\",\n" +
                                    "            \"name\": \"Romania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+7\",\n" +
                                    "            \"name\": \"Russia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+250\",\n" +
                                    "            \"name\": \"Rwanda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+685\",\n" +
                                    "            \"name\": \"Samoa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+378\",\n" +
                                    "            \"name\": \"San Marino\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+239\",\n" +
                                    "            \"name\": \"São Tomé & Príncipe\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+966\",\n" +
                                    "            \"name\": \"Saudi Arabia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+221\",\n" +
                                    "            \"name\": \"Senegal\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+381\",\n" +
                                    "            \"name\": \"Serbia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+248\",\n" +
                                    "            \"name\": \"Seychelles\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+232\",\n" +
                                    "            \"name\": \"Sierra Leone\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+65\",\n" +
                                    "            \"name\": \"Singapore\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Sint Maarten\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+421\",\n" +
                                    "            \"name\": \"Slovakia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+386\",\n" +
                                    "            \"name\": \"Slovenia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+677\",\n" +
                                    "            \"name\": \"Solomon Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+252\",\n" +
                                    "            \"name\": \"Somalia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+27\",\n" +
                                    "            \"name\": \"South Africa\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+82\",\n" +
                                    "            \"name\": \"South Korea\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+211\",\n" +
                                    "            \"name\": \"South Sudan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+34\",\n" +
                                    "            \"name\": \"Spain\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+94\",\n" +
                                    "            \"name\": \"Sri Lanka\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"St. Barthélemy\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"St. Helena\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Kitts & Nevis\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Lucia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+590\",\n" +
                                    "            \"name\": \"St. Martin\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+508\",\n" +
                                    "            \"name\": \"St. Pierre & Miquelon\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"St. Vincent & Grenadines\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+249\",\n" +
                                    "            \"name\": \"Sudan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+597\",\n" +
                                    "            \"name\": \"Suriname\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+47\",\n" +
                                    "            \"name\": \"Svalbard & Jan Mayen\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+46\",\n" +
                                    "            \"name\": \"Sweden\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+41\",\n" +
                                    "            \"name\": \"Switzerland\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+963\",\n" +
                                    "            \"name\": \"Syria\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+886\",\n" +
                                    "            \"name\": \"Taiwan,China\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+992\",\n" +
                                    "            \"name\": \"Tajikistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+255\",\n" +
                                    "            \"name\": \"Tanzania\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+66\",\n" +
                                    "            \"name\": \"Thailand\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+670\",\n" +
                                    "            \"name\": \"Timor-Leste\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+228\",\n" +
                                    "            \"name\": \"Togo\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+690\",\n" +
                                    "            \"name\": \"Tokelau\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+676\",\n" +
                                    "            \"name\": \"Tonga\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Trinidad & Tobago\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+290\",\n" +
                                    "            \"name\": \"Tristan da Cunha\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+216\",\n" +
                                    "            \"name\": \"Tunisia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+90\",\n" +
                                    "            \"name\": \"Turkey\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+993\",\n" +
                                    "            \"name\": \"Turkmenistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"Turks & Caicos Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+688\",\n" +
                                    "            \"name\": \"Tuvalu\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+256\",\n" +
                                    "            \"name\": \"Uganda\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+380\",\n" +
                                    "            \"name\": \"Ukraine\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+971\",\n" +
                                    "            \"name\": \"United Arab Emirates\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+44\",\n" +
                                    "            \"name\": \"United Kingdom\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"United States\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+598\",\n" +
                                    "            \"name\": \"Uruguay\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+1\",\n" +
                                    "            \"name\": \"US Virgin Islands\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+998\",\n" +
                                    "            \"name\": \"Uzbekistan\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+678\",\n" +
                                    "            \"name\": \"Vanuatu\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+39\",\n" +
                                    "            \"name\": \"Vatican City\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+58\",\n" +
                                    "            \"name\": \"Venezuela\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+84\",\n" +
                                    "            \"name\": \"Vietnam\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+681\",\n" +
                                    "            \"name\": \"Wallis & Futuna\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+212\",\n" +
                                    "            \"name\": \"Western Sahara\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+967\",\n" +
                                    "            \"name\": \"Yemen\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+260\",\n" +
                                    "            \"name\": \"Zambia\"\n" +
                                    "        },\n" +
                                    "        {\n" +
                                    "            \"areaCode\": \"+263\",\n" +
                                    "            \"name\": \"Zimbabwe\"\n" +
                                    "        }]",
                            CountryBean::class.java
                        )
                        // Only the English branch calls ViewStyler.applyStyle. It runs on each
                        // parsed chunk in order from 1 to 5, before the chunk is appended to mData
                        // and before the initials pass, so whatever it does to a list happens
                        // ahead of both steps.
                        ViewStyler.applyStyle(temp1)
                        ViewStyler.applyStyle(temp2)
                        ViewStyler.applyStyle(temp3)
                        ViewStyler.applyStyle(temp4)
                        ViewStyler.applyStyle(temp5)
                        // Appended in chunk order, and this branch applies no sort. The final
                        // order is the order of the literals, which runs from A to Z as written.
                        mData.addAll(temp1)
                        mData.addAll(temp2)
                        mData.addAll(temp3)
                        mData.addAll(temp4)
                        mData.addAll(temp5)
                        // filter builds a new list of the beans whose initials are empty, and
                        // forEach then changes those same bean objects, so the new initials appear
                        // in mData. The temp1 entries are left out because their A is already set.
                        // A null name fails the !!, and an empty name makes substring(0, 1) throw.
                        mData.filter { TextUtils.isEmpty(it.initials) }.forEach { it.initials = it.name!!.substring(0, 1) }
                    }
                    // Both branches end here, with mData in insertion order and every bean
                    // carrying an initial, either preset from the JSON or computed above. The list
                    // goes to the callback built around the view object; this class has no further
                    // hold on what happens to it.
                    callback.onSuccess(mData)
                }
            }
            // The close icon gets a ClickDispatchListener built from this activity and the
            // constant 22. The this@CountryActivity label is needed because a bare this inside
            // with(binding) is the binding. This line runs whether or not the presenter block
            // above ran.
            closeIcon.setOnClickListener(ClickDispatchListener(this@CountryActivity, 22))
            // Set last, after the adapter is attached to the RecyclerView. The !! holds because
            // the field was assigned at the start of onCreate and nothing since has cleared it.
            // CountryPickerHandler is given this activity.
            adapter!!.listener = CountryPickerHandler(this@CountryActivity)

        }

    }

    /**
     * Holds the one class-level constant, so it can be read without a CountryActivity instance.
     */
    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
