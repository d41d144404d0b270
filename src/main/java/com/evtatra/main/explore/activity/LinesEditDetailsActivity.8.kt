package com.evtatra.main.explore.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.annotation.Keep
import androidx.recyclerview.widget.PagerSnapHelper
import callback.DataView
import callback.ResultCallback
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.widget.CommonDialogFragment
import detail.ScaleAnimator
import loading.LoadingDialog
import music.MusicWidgetHost
import network.RequestErrorView
import popup.LinkDeletePop
import presenter.LinkDetailsPresenter

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
open class LinesEditDetailsActivity :
    BaseMVPActivity<LinkEditActivityExploreDetailsBinding, LinkDetailsPresenter>(), View.OnClickListener, RequestErrorView, DataView<LinkDetailBean>, MusicWidgetHost {


    /**
     * Must be assigned before first use, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mSmallAnimator: ScaleAnimator
    private lateinit var mBigAnimator: ScaleAnimator

    private var linkDeletePop: LinkDeletePop? = null
    var mLinkId: String? = null
    private var linkType: String? = null
    private var page = 0

    /**
     * 是否是我的光点；通过接口返回
     */
    private var isMyLink = false
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null

    private var loadModelMaxPage = 0

    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    private val mAllData = ArrayList<ResourcesBean.Resources>()

    private var mItemViewAdapter: PaperItemViewAdapter? = null
    private var imageManager: MyLayoutManager? = null



    private lateinit var listImageAdapter: ListImageAdapter


    private var mLinkDetailBean: LinkDetailBean? = null

    var mShowMusicWidget: Boolean = false

    private var currentPageIndex = 0


    private var spaceId: String? = null
    private var loadMorePage = 0
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0

    private var checkListTime = 0L

   /**
    * Any comment dialog event reloads the comment and like counts.
    */
   private val mOnSumListener = CommentBottomDialog.b { _, _ ->
        requestCommentAndLike()
    }




    private var animate: ViewPropertyAnimator? = null
    private var build: CommonDialogFragment? = null
    private var videoManger: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    private lateinit var listVideoAdapter: ListVideoAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter
    private var snapHelper: PagerSnapHelper? = null

    private fun getLikeByDomain(bean: LinkDetailBean) {
        val presenter = getPresenter()
        presenter.requestLikeByDomain(bean.id, bean.linkType, mLikeDomainCallback)
    }

    private fun requestResourcesPage(showFull: Boolean) {
        val presenter = getPresenter()
        // Integer.parseInt throws NumberFormatException unless linkType holds a decimal integer,
        // so a missing or non-numeric type extra fails here before any request is sent.
        presenter.requestResources(mLinkId, Integer.parseInt(linkType), object : ResultCallback<ResourcesBean> {
            override fun succeed(bean: ResourcesBean) {
                // The page count is stored even when the first page is empty.
                loadModelMaxPage = bean.pages
                // The empty state applies only when the first page comes back with no items; an
                // empty later page still goes through setData.
                if (loadMorePage == 1 && bean.data.size == 0) {
                    binding.resourcesLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                    // The empty view is shown only while the title bar is fully transparent.
                    if (binding.titleLayout.alpha == 0.0f) {
                        binding.emptyView.visibility = View.VISIBLE
                    }
                    if (showFull) {
                        binding.layoutSwitch.setFullLayout(true)
                        binding.btnFull.setOnClickListener { }
                        binding.btnFull.setOnClickListener(this@LinesEditDetailsActivity)
                        binding.btnNormal.setOnClickListener(this@LinesEditDetailsActivity)
                        binding.detailsRecycler.alpha = 1.0f
                        binding.detailsMask.alpha = 1.0f
                    }
                } else {
                    // With items present, full layout is switched off and both layout buttons lose
                    // their click handling.
                    if (showFull) {
                        binding.layoutSwitch.setFullLayout(false)
                        binding.btnFull.setOnClickListener(null)
                        binding.btnNormal.setOnClickListener(null)
                    }
                    // The resources section is shown again only if its list is already visible.
                    if (binding.resourcesRecycler.visibility == View.VISIBLE) {
                        binding.resourcesLayout.visibility = View.VISIBLE
                    }
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    setData(bean.total, bean.data, loadMorePage)
                }
            }

            override fun onError(code: Int, message: String?, bean: ResourcesBean?) {
            }
        })
    }

    private fun lambdaInitTitleTab9(view: View) {
        bntLayoutSelect(true)
    }

    private fun lambdaInitTitleTab10(view: View) {
        bntLayoutSelect(false)
    }

    private fun lambdaNotifyPage2() {
        // Nudges the resource list 10 pixels sideways.
        binding.resourcesRecycler.scrollBy(10, 0)
    }

    private fun callCommentBottomDialog(bean: LinkDetailBean,view: View){
        CommentBottomDialog(
            this,
            bean.id, bean.linkType, "", mOnSumListener
        ).show(supportFragmentManager, "initListeners_for_line")
    }

    override fun isShowMusicWidget(): Boolean {
        return mShowMusicWidget
    }

    override fun failed(message: String?) {

    }

    fun failed(message: String?, code: Int) {}

    override fun succeed(data: LinkDetailBean) {
        this.mLinkDetailBean = data
        isMyLink = data.isOwn
        spaceId = data.spaceId
        updateUIByMyLink()
        // The loading dialog is closed only while the activity is not finishing. Clearing the
        // shared reference keeps a later check from finding a dismissed dialog.
        if (!isFinishing) {
            // 关闭仍在显示的加载弹窗
            val dialog = LoadingDialog.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                LoadingDialog.dialog = null
            }
        }
        val node = data.node
        // Both node labels and their clicks need exactly two nodes, start then end; any other
        // count leaves them untouched.
        if (node != null && node.size == 2) {
            binding.tvStartNode.text = node[0].nodeName
            binding.tvEndNode.text = node[1].nodeName
            binding.tvEndNode.setOnClickListener { view -> lambdaSucceed16(node, view) }
            // Copied to a local so the null check holds for the mutable property.
            val linkDeletePop = this.linkDeletePop
            if (linkDeletePop != null) {
                linkDeletePop.spaceId = data.spaceId
                linkDeletePop.setMyLink(isMyLink)
                linkDeletePop.linkType = linkType
            }
            binding.tvStartNode.setOnClickListener { view -> lambdaSucceed17(node, view) }
        }
        binding.detailMenu.setOnClickListener { view -> lambdaSucceed18(data, view) }
        // The adapter is built once, so isMyLink is fixed at the value from the first response;
        // later responses reuse it.
        if (exploreDetailsAdapter == null) {
            exploreDetailsAdapter = LinkDetailsListAdapter(
                binding.detailsRecycler,
                data, this, isMyLink
            ) { resourceId, resourcesType, resourcesSubtype, userId, viewHolder ->
                showDelete(0, resourceId, resourcesType, resourcesSubtype, userId, viewHolder)
            }
        }
        initCommentAndLike(data)
        binding.detailsRecycler.adapter = exploreDetailsAdapter
        // Posted so it runs after the list has taken the new adapter and been laid out.
        binding.detailsRecycler.post { lambdaSucceed20() }
        visit(data)
    }

    override fun requestError(what: Int, message: String?) {}

    fun requestResourcesPage(bean: ResourcesBean?, message: String?) {}




    companion object {
        private const val PARAM_STRING_LINK_ID = "explore_Link_id"
        private const val PARAM_STRING_LINK_TYPE = "explore_Link_type"
        private const val PARAM_STRING_LINK_IS_MY_LINK = "explore_Link_isMyLink"
        private const val EXPLORE_SPACE_TYPE = "EXPLORE_SPACE_TYPE"
        private const val NODE_ID = "nodeId"

        private fun lambdaBntLayoutSelect13(view: View){

        }

        /**
         * JvmStatic lets Java callers use this as a plain static method.
         */
        @kotlin.jvm.JvmStatic
        fun startExploreDetail(
            context: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isMyLink: Boolean,
            spaceType: Int
        ) {
            // The extra keys come from the companion constants, and spaceType is stored as an Int
            // extra.
            val intent = Intent()
            intent.setClass(context, LinesEditDetailsActivity::class.java)
            intent.putExtra(PARAM_STRING_LINK_ID, linkId)
            intent.putExtra(PARAM_STRING_LINK_TYPE, linkType)
            intent.putExtra(PARAM_STRING_LINK_IS_MY_LINK, isMyLink)
            intent.putExtra(EXPLORE_SPACE_TYPE, spaceType)
            intent.putExtra(NODE_ID, nodeId)
            context.startActivity(intent)
        }

    }
}
