/*
 * Groups stateless helpers that read settings through MmkvStore but keep no state of their own.
 * KEY_THEME chooses colours and icon lists, and KEY_LANGUAGE chooses the layout of the consent
 * text. The consent text is assembled segment by segment with SpanTextBuilder and the click-span
 * classes, so the links open web pages. Both stringToHighLight overloads escape *, ( and ) and
 * then match case-insensitively. One overload colours matches directly; the other wraps them in
 * TagSpan.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Keep
import app.log.Logger
import app.log.ToastUtils
import app.search.tag.TagSpan
import app.ui.style.ViewStyler
import com.evtatra.main.R
import com.evtatra.main.request.bean.IconBean
import com.evtatra.main.request.bean.UserBean
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.random.Random
import kotlin.ranges.IntRange

@Keep
object Utils {
    /**
     * The first dash-separated group of a UUID string is 8 hex characters, such as 3f2a9c1e.
     */
    private fun genUUID():String{
        return UUID.randomUUID().toString().split("-")[0];
    }

    /**
     * Returned by getRandomUrl when no IconBean can be read.
     */
    private const val DEFAULT_URL = "instant-icons-black/622984d37ba3c849ad25113b.png"

    //compare version return true if local version is lower than origin version
    fun compareVersion(localVersion:String?,originVersion:String?):Boolean{
        // A null or empty version on either side counts as not lower.
        if (localVersion.isNullOrEmpty()) return false;
        if (originVersion.isNullOrEmpty()) return false;
        // Each part keeps only its leading digits, and an empty result becomes 0. Three zeros are
        // appended so that indices 0 to 2 always exist: '1.2-beta' gives 1, 2, 0, 0, 0. A digit
        // run too long for Int makes toInt throw.
        val localVersionArray = localVersion.split(".").map { it.takeWhile(Char::isDigit).ifEmpty { "0" } } + listOf("0", "0", "0");
        val originVersionArray = originVersion.split(".").map { it.takeWhile(Char::isDigit).ifEmpty { "0" } } + listOf("0", "0", "0");
        // Compares major, minor, then patch, stops at the first part that differs, and negates
        // local >= origin. Parts after the third are ignored. '1.2' against '1.10' compares 2 with
        // 10 and gives true; '2.0' against '1.9' gives false; equal versions give false.
        return !((localVersionArray[0].toInt() == originVersionArray[0].toInt())
                .takeIf { it } ?.run { (localVersionArray[1].toInt() == originVersionArray[1].toInt())
            .takeIf { it } ?.run { (localVersionArray[2].toInt() == originVersionArray[2].toInt())
                .takeIf { it } ?.run { this } ?: run { localVersionArray[2].toInt() >= originVersionArray[2].toInt() } }
            ?: run { localVersionArray[1].toInt() >= originVersionArray[1].toInt() } }
            ?: run { localVersionArray[0].toInt() >= originVersionArray[0].toInt() });
    }

    fun emailAddressFilter(editText: EditText) {
        // Assigning the array replaces any filters the field already had.
        editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                val pattern = Pattern.compile("[0-9a-zA-Z|.!@#$]+")
                val matcher = pattern.matcher(source.toString())
                // Each inserted chunk must match as a whole. Returning "" drops the chunk, and
                // null keeps it, so a paste of 'a b' is dropped entirely because of the space.
                if (!matcher.matches()) "" else null
            }
        )
    }

    /**
     * True when the trimmed text is an email address, e.g. "a.b@mail.com".
     */
    fun validateEmailAddress(editText: EditText): Boolean {
        return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
            .matcher(editText.text.toString().trim()).matches()
    }

    /**
     * 格式化数字
     */
    fun formatCount(count: Int): String {
        // 12000 becomes '9999+'. 9999, zero and negative counts print unchanged.
        return if (count > 9999) {
            "9999+"
        } else count.toString()
    }

    fun genUnName(context: Context):String{
        // The random suffix makes repeated calls return differing names.
        return context.resources.getString(R.string.unname) + genUUID();
    }

    //随机化图标库url
    fun getRandomUrl(): String {
        // A null MmkvStore.mmkv, or no IconBean under KEY_ICONS, leads to DEFAULT_URL.
        val iconBean = MmkvStore.mmkv?.decodeParcelable("KEY_ICONS", IconBean::class.java)
            if (iconBean == null) return DEFAULT_URL
        // An empty list is replaced by a one-item list, so the size stays at least 1. A size of 0
        // would make toyNextInt call nextInt(0), which throws.
        val white = if (iconBean.white?.isEmpty() == true) mutableListOf("instant-icons-white/622985191332c8171cfa2e1c.png") else iconBean.white
        val black = if (iconBean.black?.isEmpty() == true) mutableListOf("instant-icons-black/622984d37ba3c849ad251145.png") else iconBean.black
        // The index runs over 0 until the size of the chosen list. For example, 3 icons give 0, 1 or 2.
        val i = Random.Default.toyNextInt(IntRange(0, if (MmkvStore.getInt("KEY_THEME") == 1) white!!.size else black!!.size))
        Logger.d("random i="+i)
        // KEY_THEME is read again here. Both reads pick white only for 1, so the list that was
        // sized is the list that is indexed.
        return when(MmkvStore.getInt("KEY_THEME")){
            1 -> white!![i];
            else -> black!![i];
        }
    }


    /**
     * 根据搜索状态设置titlebar-title
     */
    fun getSearchTitle(labelSearch: Boolean, count: String, normalTitle: String, labelTitle: String): String {
        return if (labelSearch) {
            labelTitle
        } else {
            normalTitle
        }
    }

    /**
     * 登录成功提示
     */
    fun loginSuccessToast(user: UserBean, activity: Activity) {
        // A value of 0 shows the login-success text; any other value shows the welcome-back text.
        if (user.isTerminateCancel == 0) { //是否被终止注销
            ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.login_successfully_toast))
        } else {
            ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.login_welcome_back_toast))
        }
    }

    fun openBrowser(context: Context, url: String) {
        // This is an implicit VIEW intent, so the system picks the app. If no app handles the URI,
        // startActivity throws ActivityNotFoundException.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val uri = Uri.parse(url)
        intent.data = uri
        context.startActivity(intent)
    }

    fun privacyText(activity: Activity, message: String, privacy: String, policy: String, twolines: Boolean, isLightTheme: Boolean): SpannableStringBuilder {
        // Each segment follows the same order: call appendPendingText, then set its text and
        // style. One more appendPendingText follows the last segment.
        var spanBuilder: SpanTextBuilder? = null
        val language = MmkvStore.getString("KEY_LANGUAGE")
        // Only the exact value 'zh' takes this branch; any other value, or none, uses the spaced
        // layout below.
        if (language == "zh") {
            spanBuilder = SpanTextBuilder()
            spanBuilder.appendPendingText()
            spanBuilder.pendingText = message
            spanBuilder.foregroundColor = activity.resources.getColor(R.color.color_999999, null)

            // This branch adds no separator and no bold, so the message runs straight into the two
            // titles. Its spans remove 《 and 》 from the text they pass.
            spanBuilder.appendPendingText()
            spanBuilder.pendingText = privacy
            // The link colour comes from one resource in light theme and another otherwise. The
            // message keeps the grey resource.
            spanBuilder.foregroundColor = if (isLightTheme) activity.resources.getColor(R.color.color_6C53DD, null) else activity.resources.getColor(R.color.color_988DFC, null)
            spanBuilder.clickSpan = AgreementClickSpan(activity, privacy)

            spanBuilder.appendPendingText()
            spanBuilder.pendingText = policy
            spanBuilder.foregroundColor = if (isLightTheme) activity.resources.getColor(R.color.color_6C53DD, null) else activity.resources.getColor(R.color.color_988DFC, null)
            spanBuilder.clickSpan = PolicyClickSpan(activity, policy)
            spanBuilder.appendPendingText()
        } else {
            spanBuilder = SpanTextBuilder()
            spanBuilder.appendPendingText()
            spanBuilder.pendingText = message
            spanBuilder.foregroundColor = activity.resources.getColor(R.color.color_999999, null)

            spanBuilder.appendPendingText()
            // When twolines is true, \r\n moves the links onto a new line; otherwise a single
            // space separates them.
            val text = if (twolines) "\r\n" else " "
            spanBuilder.pendingText = text

            spanBuilder.appendPendingText()
            spanBuilder.pendingText = privacy
            spanBuilder.bold = true
            spanBuilder.foregroundColor = if (isLightTheme) activity.resources.getColor(R.color.color_6C53DD, null) else activity.resources.getColor(R.color.color_988DFC, null)
            // Unlike the zh branch, this span and PolicyPlainClickSpan pass the title text
            // unchanged.
            spanBuilder.clickSpan = PrivacyClickSpan(activity, privacy)

            spanBuilder.appendPendingText()
            spanBuilder.pendingText = " "

            spanBuilder.appendPendingText()
            // The '&' is bold but uses the grey message colour rather than a link colour.
            spanBuilder.pendingText = "&"
            spanBuilder.bold = true
            spanBuilder.foregroundColor = activity.resources.getColor(R.color.color_999999, null)

            spanBuilder.appendPendingText()
            spanBuilder.pendingText = " "

            spanBuilder.appendPendingText()
            spanBuilder.pendingText = policy
            spanBuilder.bold = true
            spanBuilder.foregroundColor = if (isLightTheme) activity.resources.getColor(R.color.color_6C53DD, null) else activity.resources.getColor(R.color.color_988DFC, null)
            spanBuilder.clickSpan = PolicyPlainClickSpan(activity, policy)
            spanBuilder.appendPendingText()
        }
        return spanBuilder.builder
    }

    /**
     * 字符串高亮
     *
     * @param text    内容
     * @param keyWord 关键字
     * @param isCut   是否要切割
     */
    fun stringToHighLight(text: String, keyWord: String?, isCut: Boolean = false): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // An empty keyword returns the text unstyled. A null keyword passes this check but fails
        // at !!, and the catch also returns the text unstyled.
        if (keyWord != null && keyWord.isEmpty()) {
            return spannable
        }
        try {
            val list: MutableList<String> = ArrayList()
            if (isCut) {
                // isCut highlights each character separately, so keyword 'ab' marks every a and
                // every b in the text.
                for (i in 0 until keyWord!!.length) {
                    list.add(keyWord.substring(i, i + 1))
                }
            } else {
                list.add(keyWord!!)
            }
            for (i in list.indices) {
                var str = ""
                // Only *, ( and ) are escaped, and other regex characters keep their meaning. If
                // compiling throws, the catch keeps any spans already set.
                if (list[i].contains("*") || list[i].contains("(") || list[i].contains(")")) {
                    for (chart in list[i].toCharArray()) {
                        str += if (chart == '*' || chart == '(' || chart == ')') { // 防止java.util.regex.PatternSyntaxException
                            '\\'.toString() + "" + chart
                        } else {
                            "" + chart
                        }
                    }
                    list[i] = str
                }
                // (?i) makes matching case-insensitive, so 'ab' also marks 'AB'.
                val pattern = Pattern.compile("(?i)" + list[i])
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#988DFC"))
                    // The offsets come from matching text, and spannable was built from that same
                    // string, so they line up.
                    spannable.setSpan(foregroundColorSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (e: Exception) {
            Logger.d("stringToHighLight-Error-------->$e")
        }
        return spannable
    }

    /**
     * Yields values from first up to last - 1, leaving out last even though IntRange includes it.
     * IntRange(2, 5) becomes nextInt(3) + 2, giving 2, 3 or 4. Equal ends mean nextInt(0), which
     * throws.
     */
    fun Random.toyNextInt(range: IntRange) = nextInt(range.last - range.first) + range.first

    fun updateButtonStatus(view: TextView, enable: Boolean) {
        // Only isClickable changes, together with the background and text colour set through
        // ViewStyler; isEnabled is not touched.
        if (enable) {
            view.isClickable = true
            ViewStyler.getInstance()
            ViewStyler.setBackground(
                R.drawable.button_lightcolor_rectangle_5,
                view
            )
            ViewStyler.getInstance()
            ViewStyler.setTextColor(view, R.color.color_F3F3F3_F3F3F3)
        } else {
            view.isClickable = false
            ViewStyler.getInstance()
            ViewStyler.setBackground(
                R.drawable.bg_3a3a3a_f8f9fc_radius_45,
                view
            )
            ViewStyler.getInstance()
            ViewStyler.setTextColor(view, R.color.color_80666666)
        }
    }

    fun stringToHighLight(tvColor: Int, bgColor: Int, text: String?, keySize: Int, keyWord: String?): SpannableString {
        val theme = MmkvStore.getInt("KEY_THEME")
        // A space is appended, and the matcher below runs on the same text + " ", so the offsets
        // agree. A null text becomes 'null '.
        val spannableString = SpannableString(text + " ")
        // A null or empty keyword returns here, so the !! below is reached only with text.
        if (TextUtils.isEmpty(keyWord)) {
            return spannableString
        }
        val list: MutableList<String> = ArrayList()
        list.add(keyWord!!)
        // The list only ever holds the one keyword, so this loop runs once.
        for (i in list.indices) {
            var str = ""
            if (list[i].contains("*") || list[i].contains("(") || list[i].contains(")")) {
                var chart: Char
                for (c in list[i].toCharArray()) {
                    chart = c
                    str += if (chart == '*' || chart == '(' || chart == ')') { // 防止java.util.regex.PatternSyntaxException
                        '\\'.toString() + "" + chart
                    } else {
                        "" + chart
                    }
                }
                list[i] = str
            }
            // A compile failure returns the string with no spans, since none have been set before
            // this point.
            val pattern: Pattern = try {
                Pattern.compile("(?i)" + list[i])
            } catch (e: Exception) {
                Logger.d("stringToHighLight-Error-------->$e")
                return spannableString
            }
            val matcher: Matcher = pattern.matcher(text + " ")
            while (matcher.find()) {
                // A bgColor or tvColor of 0 means the theme default: KEY_THEME 1 picks one pair of
                // colours and anything else picks the other. Because of this, an explicit colour
                // value of 0 cannot be requested. keySize goes to TagSpan unchanged.
                spannableString.setSpan(
                    TagSpan(if(bgColor == 0) if(theme == 1) Color.parseColor("#33A1B7FF") else Color.parseColor("#484E62") else bgColor, if(tvColor == 0) if(theme == 1) Color.parseColor("#333333")else Color.parseColor("#f3f3f3") else tvColor, keySize),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
