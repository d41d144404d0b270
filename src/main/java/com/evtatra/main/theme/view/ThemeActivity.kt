/*
 * Shows a deprecated recommendation screen for one space. It reads the space id, name and
 * description from the launching intent, shows the name and description, and fills a vertical list
 * with themes. onInit wires the list and buttons, shows the loading dialog, then has the
 * presenter's model fetch themes for the space id through a ThemeCallback built on the presenter's
 * view reference. Results come back through showThemeList or showError, and each hides the dialog
 * before touching the view. The loading dialog is held in the shared DialogHolder, so showing
 * reuses any held dialog and hiding drops it.
 */
package com.evtatra.main.theme.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.dispatch.ThemeMomentMessageCallbacks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityThemeBinding
import com.evtatra.main.theme.adapter.ThemeAdapter
import com.evtatra.main.theme.bean.ThemeBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import j7.ClickListenerImpl
import app.auth.WeakViewHolder
import themepresenter.ThemeCallback
import themepresenter.ThemePresenter
import themeview.ThemeView
import app.log.ToastUtils

/**
 * 旧版main世界推荐页面
 */
@Deprecated("旧版")
class ThemeActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), ThemeView {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Opens the theme screen on the current user's space, which the guide has at hand; the
         * screen needs THEME_SPACE_ID, so an empty id goes when no user has signed in yet.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, ThemeActivity::class.java)
            intent.putExtra("THEME_SPACE_ID", MmkvStore.getString("UserInfo.KEY_USER_SPACEID") ?: "")
            context.startActivity(intent)
        }
    }

    /**
     * Set in onInit before the fetch starts, so showThemeList can use it once results arrive.
     */
    lateinit var adapter: ThemeAdapter
    var themeSpaceId: String? = null
    var themeName: String? = null
    var themeDesc: String? = null

    override fun inflateBinding(): ViewBinding {
        return ActivityThemeBinding.inflate(layoutInflater)
    }

    override fun onInit() {
        super.onInit()
        themeSpaceId = intent.getStringExtra("THEME_SPACE_ID")
        themeName = intent.getStringExtra("THEME_NAME")
        themeDesc = intent.getStringExtra("THEME_DESC")
        (binding as ActivityThemeBinding).tvThemeName.text = themeName
        (binding as ActivityThemeBinding).tvThemeDesc.text = themeDesc
        setTitleView(getString(R.string.title_recommend))
        adapter = ThemeAdapter(R.layout.item_theme_world)
        (binding as ActivityThemeBinding).rvTheme.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding as ActivityThemeBinding).rvTheme.adapter = adapter

        // Registers the check button inside each row, so taps on it reach the child-click listener
        // set on the next line.
        adapter.addChildClickViewIds(R.id.btn_check_theme)
        adapter.setOnItemChildClickListener(ThemeMomentMessageCallbacks(this, 18))

        (binding as ActivityThemeBinding).btnEnterWorld.setOnClickListener(ClickListenerImpl(this, 25))

        showLoadingView()
        // 请求主题列表
        val themePresenter = presenter as ThemePresenter
        // Throws if the launching intent had no THEME_SPACE_ID; startActivity always puts one,
        // with an empty string when no space id is stored.
        val spaceId = themeSpaceId!!
        val viewRef = themePresenter.viewRef
        // With no view reference nothing is fetched, and no callback arrives to hide the dialog
        // shown above.
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            themePresenter.model.fetchThemes(spaceId, ThemeCallback(viewRef))
        }
    }

    override fun showThemeList(bean: ThemeBean) {
        hideLoadingView()
        // The empty view appears only when there is no description and no data; for example, a
        // description with an empty list keeps the header text and passes the empty list to the
        // adapter instead.
        if (TextUtils.isEmpty(themeDesc) && (null == bean.data || bean.data.isEmpty())) {
            (binding as ActivityThemeBinding).llEmpty.visibility = View.VISIBLE
        } else {
            adapter.setList(bean.data)
        }
    }

    override fun showError(errMsg: String) {
        hideLoadingView()
        ToastUtils.showToast(this@ThemeActivity, errMsg)
    }

    override fun showLoadingView() {
        // Nothing is shown once the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!isFinishing) {
            if (null == DialogHolder.dialog) {
                val loadingDialogBuilder = LoadingDialog.Builder(this)
                loadingDialogBuilder.message = null
                DialogHolder.dialog = loadingDialogBuilder.create(false, false)
            }
            // Not null here, because the branch above fills the holder when it is empty.
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!isFinishing) {
            // While not finishing, the instance is dropped after dismiss, so the next show builds
            // a fresh dialog.
            if (null != DialogHolder.dialog && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        } else if (null != DialogHolder.dialog) {
            // While finishing, the instance is dismissed and dropped so it does not outlive this activity.
            if (DialogHolder.dialog!!.isShowing) DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * onInit casts the presenter to ThemePresenter, so this must keep returning that type.
     */
    override fun createPresenter(): WeakViewHolder {
        return ThemePresenter()
    }
}
