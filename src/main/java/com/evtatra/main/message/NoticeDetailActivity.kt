/*
 * Shows one notice in full. initView reads the NoticeData parcel from the intent extra
 * "noticeData", and initData fills the title, time and content from it. The title and content come
 * from the contentDataList entry whose languageType matches the stored language, as in the list
 * adapter. The loading hooks are empty, so no loading state is shown.
 */
package com.evtatra.main.message

import app.auth.AccountApiPresenterHolder
import app.auth.WeakViewHolder

import androidx.viewbinding.ViewBinding

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNoticeDetailBinding
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.utils.MmkvStore

class NoticeDetailActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {
    private var noticeData: NoticeData? = null

    override fun createPresenter(): WeakViewHolder {
        return AccountApiPresenterHolder()
    }

    override fun initView() {
        // initData relies on this field; a missing extra leaves it null, and then initData binds
        // nothing.
        noticeData = intent?.getParcelableExtra("noticeData")
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityNoticeDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitle(resources.getString(R.string.notice_detail_title))

        noticeData?.let {
            // A null contentDataList also skips the time, because all three views are set inside
            // this block.
            val dialogBeanList = noticeData?.contentDataList
            dialogBeanList?.let {
                var theme: String? = null
                var content: String? = null
                // Language type 0 holds the "zh" text, 1 the text for any other language
                if (MmkvStore.getString("KEY_LANGUAGE") == "zh") {
                    // The last matching entry wins; with no match, the title and content are
                    // cleared.
                    for (dialogBean in dialogBeanList) {
                        if (dialogBean.languageType == 0) {
                            theme = dialogBean.themeText
                            content = dialogBean.contentText
                        }
                    }
                } else {
                    for (dialogBean in dialogBeanList) {
                        if (dialogBean.languageType == 1) {
                            theme = dialogBean.themeText
                            content = dialogBean.contentText
                        }
                    }
                }
                (binding!! as ActivityNoticeDetailBinding).titleView.text = theme
                (binding!! as ActivityNoticeDetailBinding).timeView.text = noticeData!!.createTimeFormat
                (binding!! as ActivityNoticeDetailBinding).contentView.text = content
            }
        }
    }

    override fun hideLoading() { }

    override fun showLoading() { }
}
