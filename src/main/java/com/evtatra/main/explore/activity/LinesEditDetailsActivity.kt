package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import c8.ActivityListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.utils.NotifyingArrayList
import jb.ActivityCallback
import callback.LinkDetailCallback
import callback.ResourceCallback
import app.log.ToastUtils
import v7.AnimatorCallback
import x7.LinkDeletePopup
import y7.AvatarEditPresenter

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, ActivityListener {
    private var imageManager: MyLayoutManager? = null
    private var videoManger: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    private var isMyLink = false
    private var linkType: String? = null
    private var linkIds: ArrayList<String>? = null
    private var mItemViewAdapter: PaperItemViewAdapter? = null
    private var mLinkDetailBean: LinkDetailBean? = null

    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel>? =
        null
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    private var snapHelper: PagerSnapHelper? = null
    private var mScrollTitleHeight = 0f
    var mLinkId: String? = null
    /**
     * These lists are created once and changed in place. Any holder of the reference sees later
     * edits.
     */
    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    private val mAllData = ArrayList<ResourcesBean.Resources>()
    private var linearLayoutManager: LinearLayoutManager? = null
    private var showAnimator: ValueAnimator? = null
    private var showIconsAnimator: ValueAnimator? = null
    private var showAllIcon = false
    private var animate: ViewPropertyAnimator? = null
    private var commentId: String? = null
    private var checkListTime: Long = 0
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    private var listAudioAdapter: ListAudioAdapter? = null
    private var listImageAdapter: ListImageAdapter? = null
    private var listVideoAdapter: ListVideoAdapter? = null
    private var currentPageIndex = 0
    private var page = 0
    private var loadModelMaxPage = 0
    private var build: CommonDialogFragment? = null
    private val mOnSumListener: CommentBottomDialog.OnSumListener = androidx.media3.common.f_2(this, 12)
    private var linkDeletePop: LinkDeletePopup? = null
    private var nodeId: String? = null
    private val mLikeDomainCallback: ResourceCallback<LikeBean> = object : ResourceCallback<LikeBean> {
        override fun succeed(data: LikeBean?) {
            val bean = data
            // Null data leaves the views as they were.
            if (bean != null) {
                val num = bean.num
                // Zero or negative counts hide the view rather than showing "0".
                if (num > 0) {
                    binding.M.visibility = View.VISIBLE
                    // Counts above 99 show the over99 string instead of the number. For example,
                    // 150 shows over99 and 99 shows "99".
                    binding.M.text =
                        if (num > 99) resources.getString(R.string.over99) else num.toString()
                } else {
                    binding.M.visibility = View.GONE
                }
            }
        }

        // A failure only shows msg as a toast. The count views keep their previous state.
        override fun fail(code: Int, msg: String?, data: LikeBean?) {
            ToastUtils.show(
                this@LinesEditDetailsActivity, msg
            )
        }
    }
    private val mCommentAndLikeCallback: ResourceCallback<CommentAndLikeBean> = object : ResourceCallback<CommentAndLikeBean> {
        override fun succeed(data: CommentAndLikeBean?) {
            val bean = data
            if (bean != null) {
                if (bean.commentCount > 0) {
                    binding.K.visibility = View.VISIBLE
                    // The same 99 cap applies to the comment count. Zero or fewer hides the view.
                    binding.K.text =
                        if (bean.commentCount > 99) resources.getString(R.string.over99)
                        else bean.commentCount.toString()
                } else {
                    binding.K.visibility = View.GONE
                }

                // This follows the same show, cap and hide rule as mLikeDomainCallback, so both
                // callbacks write the same view consistently.
                val likeCount = bean.likeCount
                if (likeCount > 0) {
                    binding.M.visibility = View.VISIBLE
                    binding.M.text =
                        if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                } else {
                    binding.M.visibility = View.GONE
                }
                // An alreadyLike of 0 sets progress to 0f. Any other value, including negatives,
                // sets it to 1f.
                binding.h.progress =
                    if (bean.alreadyLike == 0) 0f else 1f
            }
        }

        // A failure only shows a toast. The counts and the progress value are left untouched.
        override fun fail(code: Int, msg: String?, data: CommentAndLikeBean?) {
            ToastUtils.show(
                this@LinesEditDetailsActivity, msg
            )
        }
    }
    var anInt: Int? = null
    private var loadMorePage = 0
    var uploadResources: MutableList<UploadResourceBean>? = null
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0
    var mResImageCallback: ResourceCallback<ResourcesBean>? = null
    var resourceVideoBack: ResourceCallback<ResourcesBean>? = null
    var mResMusicCallback: ResourceCallback<ResourcesBean>? = null
    var musicListener: MusicStateListener? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    private val mSmallAnimator: AnimatorCallback
    private val mBigAnimator: AnimatorCallback
    private var spaceId: String? = null
    var mShowMusicWidget = false
    var mPhotoList: NotifyingArrayList<String>? = null
    /**
     * These are const values, so their strings are inlined at each use. Changing a value only
     * reaches code that is recompiled.
     */
    companion object {
        const val EXPLORE_LINKED_ISNULL: String = "explore_Link_isMyLink"
        const val EXPLORE_DATA_ID: String = "explore_Link_id"
        const val EXPLORE_DATA_LINK_TYPE: String = "explore_Link_type"
        const val EXPLORE_SPACE_TYPE: String = "EXPLORE_SPACE_TYPE"
        const val EXPLORE_COMMENTID: String = "EXPLORE_COMMENTID"
    }
}
