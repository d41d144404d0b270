package com.evtatra.main.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.adapter.LanguageAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLanguageSelectionBinding
import com.evtatra.main.request.bean.LanguageBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.ui.login.widget.ToyItemDecoration
import com.evtatra.main.utils.DialogHolder
import handlers.BackClickListener
import handlers.LanguageSelectListener
import handlers.SaveClickListener
import app.log.Logger
import presenters.LanguageLoadListener
import presenters.LanguagePresenter
import app.auth.WeakViewHolder
import views.LanguageView

class LanguageSelectionActivity:
    BaseMVPActivity<ActivityLanguageSelectionBinding, WeakViewHolder>(),LanguageView {
    var adapter: LanguageAdapter? = null
    var selectedIndex = defaultIndex
    var languageCode: String = ""
    override fun inflateBinding(): ActivityLanguageSelectionBinding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
    companion object{
        const val defaultIndex = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LanguageAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ToyItemDecoration(this))
        binding.save.setOnClickListener(
            SaveClickListener(
                this,
                1
            )
        )
        val languagePresenter = presenter as LanguagePresenter?
        if (languagePresenter != null) {
            val viewRef = languagePresenter.viewRef
            if (viewRef != null) {
                viewRef.get()?.showLoadingView()
                val loadListener = LanguageLoadListener(viewRef)
                // The selectable languages are a fixed local list
                val list = ArrayList<LanguageBean>()
                val bean = LanguageBean("简体中文", "zh", 1)
                list.add(LanguageBean("English", "en", 2))
                list.add(bean)
                loadListener.onLoaded(list)
            }
        }
        binding.backBtn.setOnClickListener(
            BackClickListener(
                this,
                1
            )
        )
        adapter!!.itemClickListener = LanguageSelectListener(this)
    }
    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun createPresenter(): WeakViewHolder = LanguagePresenter()

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onLanguagesLoaded(list: List<LanguageBean>) {
        adapter?.setData(list)
    }

    override fun onLoadFailed(msg: String) {
        Logger.error("loadLanguageFailed$msg")
    }
}
