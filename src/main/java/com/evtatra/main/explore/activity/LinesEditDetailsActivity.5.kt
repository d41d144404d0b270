package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.utils.NotifyingArrayList
import app.view.InterceptChecker
import jb.ActivityCallback
import callback.LinkDetailCallback
import callback.ResourceCallback
import app.common.callback.ResultCallback
import dialog.DeleteDialogListener
import popup.LinkDeletePopup
import app.api.ApiClient
import app.log.ToastUtils
import home.explore.MediaLibPresenter as AvatarEditPresenter
import java.util.ArrayList

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, InterceptChecker {
    private var showAllIcon: Boolean = false
    private var mScrollTitleHeight = 0f

    private lateinit var animate: ViewPropertyAnimator
    private lateinit var showAnimator: ValueAnimator
    private lateinit var showIconsAnimator: ValueAnimator
    private var isMyLink: Boolean = false
    private lateinit var nodeId: String
    private lateinit var linkType: String
    private lateinit var spaceId: String
    private var commentId: String? = null

    private var loadModelMaxPage: Int = 0

    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()

    private lateinit var linkDeletePop: LinkDeletePopup

    // 评论回调
    private val mOnSumListener: CommentBottomDialog.OnSumListener = androidx.media3.common.f_2(this, 12)

    // adapter
    private lateinit var exploreDetailsAdapter: LinkDetailsListAdapter

    var anInt: Int? = null

    lateinit var mPhotoList: NotifyingArrayList<String>

    private var loadMorePage: Int = 0

    private var linkIds: ArrayList<String>? = null

    lateinit var uploadResources: MutableList<UploadResourceBean>

    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on the view's edge counts as outside.
            // A null view never asks to hide the input.
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }

    private fun isTop(recyclerView: RecyclerView): Boolean {
        val items = recyclerView.getChildAt(0)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) return false
            val rect = Rect()
            items.getLocalVisibleRect(rect)
            // The linear layout counts as at the top when the first child's visible rect starts at
            // or above 0. The flexbox branch below needs the child's top to be exactly 0.
            if (rect.top <= 0) {
                return true
            }
        } else if (recyclerView.layoutManager is FlexboxLayoutManager) {
            if ((recyclerView.layoutManager as FlexboxLayoutManager).findFirstVisibleItemPosition() != 0) return false
            if (items.top == 0) {
                return true
            }
        }
        return false
    }

    private fun animateSelectLayoutIn() {
        val layoutTop: Float = binding.titleLayout?.getHeight()!!.toFloat()
        animate.y(layoutTop)
        animate.alpha(1f)
        animate.start()
    }

    private fun updateDeleteSelection(isSelected: Boolean, data: ResourcesBean.Resources) {
        if (isSelected) {
            mAllDeleteResources.add(data)
        } else {
            // Removal matches by equality, and adding does not check for duplicates, so the count
            // shows the list size as it stands.
            mAllDeleteResources.remove(data)
        }
        val text: String = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        var resourcesId = R.drawable.delet_icon_select
        var textColor = "#999999"
        // anInt must be set before the first selection is made, because the colour choice
        // dereferences it. With no selection, the grey text and the plain delete icon are used.
        if (mAllDeleteResources.size > 0) {
            textColor = if (1 == anInt!!) {
                resourcesId = R.drawable.with_delet_icon_select
                "#333333"
            } else {
                "#f3f3f3"
            }
        } else {
            resourcesId = R.drawable.icon_delete
        }
        binding.selectedCountText?.setTextColor(Color.parseColor(textColor))
        binding.deleteIcon?.setImageResource(resourcesId)
        binding.selectedCountText?.setText(text)
    }

    private fun onBntLayoutSelectClick(view: View) {
        // The confirm dialog only opens when at least one resource is selected.
        if (mAllDeleteResources == null || mAllDeleteResources.size == 0) {
            return
        }
        showDelete(0, resources.getString(R.string.delet_resoures_title),
            getString(R.string.node_detail_delete_cancel), getString(R.string.node_detail_delete_confirm),
            resources.getString(R.string.delet_resoures_content), object : DeleteDialogListener {
                override fun onConfirm() {
                    val resourceIds = ArrayList<String>()
                    for (i in 0 until getAllDeleteResources(this@LinesEditDetailsActivity).size) {
                        resourceIds.add(getAllDeleteResources(this@LinesEditDetailsActivity)[i].id)
                    }
                    showLoadingView()
                    invokeRequestDeleteResource(this@LinesEditDetailsActivity, resourceIds)
                }

                override fun onDismiss() {}
            })
    }


    /**
     * Open and close are driven by the same animator, so the flag picks the direction. When
     * opening at a value of 0.4, the collapsed icon's alpha is 0.4, the expanded icon's alpha is
     * 0.6 and its scale is 0.6. Once the value passes about 0.67 (1.5 × value > 1), the scale is
     * held at 1.
     */
    private fun onIconAlphaUpdate(animator: ValueAnimator) {
        if (showAllIcon) {
            binding.tagMenuIcon!!.alpha = animator.animatedValue as Float
            binding.menuIcon!!.alpha = animator.animatedValue as Float
            binding.collapsedMenuIcon!!.alpha = 1f - 1.5f * (animator.animatedValue as Float)
            binding.expandedMenuIcon!!.alpha = 1.5f * (animator.animatedValue as Float)
            if (1.5f * (animator.animatedValue as Float) > 1f) {
                binding.expandedMenuIcon!!.scaleX = 1f
                binding.expandedMenuIcon!!.scaleY = 1f
            } else {
                binding.expandedMenuIcon!!.scaleX = 1.5f * (animator.animatedValue as Float)
                binding.expandedMenuIcon!!.scaleY = 1.5f * (animator.animatedValue as Float)
            }
        } else {
            // Shrinking stops once the scale is at or below 0.1, so a late frame cannot push it
            // past zero into negative values.
            if (binding.expandedMenuIcon!!.scaleX > 0.1f) {
                binding.expandedMenuIcon!!.scaleX = 1f - 1.5f * (animator.animatedValue as Float)
                binding.expandedMenuIcon!!.scaleY = 1f - 1.5f * (animator.animatedValue as Float)
            }
            binding.tagMenuIcon!!.alpha = 1f - 2f * (animator.animatedValue as Float)
            binding.menuIcon!!.alpha = 1f - 2f * (animator.animatedValue as Float)

            binding.collapsedMenuIcon!!.alpha = animator.animatedValue as Float
            binding.expandedMenuIcon!!.alpha = 1f - 1.5f * (animator.animatedValue as Float)
            if (1f - 2f * (animator.animatedValue as Float) <= 0f) {
                // At the midpoint the close branch has faded the tag and menu icons to zero (1 - 2
                // × 0.5), so the row is hidden from then on.
                binding.iconsLayout!!.visibility = View.GONE
            }
        }
    }

    private fun onIconRotationUpdate(animator: ValueAnimator) {
        if (showAllIcon) {
            binding.toggleMenuButton!!.rotation = animator.animatedValue as Float
        } else {
            // The close direction mirrors the open direction around 45 degrees.
            binding.toggleMenuButton!!.rotation = 45f - (animator.animatedValue as Float)
        }
    }

    private fun onIconToggleClick(view: View) {
        showAllIcon = !showAllIcon
        binding.iconsLayout?.setVisibility(View.VISIBLE)
        // Cancelling both animators first makes a toggle in mid-run restart the pair together.
        // Because the update listeners read showAllIcon on every frame, the new direction applies
        // at once.
        if (showAnimator.isRunning()) {
            showIconsAnimator.cancel()
            showAnimator.cancel()
        }
        showAnimator.start()
        showIconsAnimator.start()
    }


    /**
     * The animation's progress stands for the like state: 0 means not liked and 1 means liked.
     * Taps while the animation sits between those values do nothing.
     */
    private fun onLikeButtonClick(data: LinkDetailBean, view: View) {
        val mProgress: Float = binding.likeAnimationView.progress
        if (mProgress == 0.0f) {
            presenter.likeLink(data.id, data.linkType, object : ResourceCallback {
                override fun failed(code: Int, msg: String?, exception: Any?) {
                    ToastUtils.showToast(this@LinesEditDetailsActivity, msg)
                }

                override fun succeed(data2: Any?) {
                    binding.likeAnimationView.playAnimation()
                    invokeGetLikeByDomain(this@LinesEditDetailsActivity, data)
                }
            })
        } else if (mProgress == 1.0f) {
            presenter.cancelLikeLink(data.id, data.linkType, object : ResourceCallback {
                override fun failed(code: Int, msg: String?, exception: Any?) {
                    ToastUtils.showToast(this@LinesEditDetailsActivity, msg)
                }

                override fun succeed(data2: Any?) {
                    binding.likeAnimationView.setProgress(0.0f)
                    invokeGetLikeByDomain(this@LinesEditDetailsActivity, data)
                }
            })
        }
    }

    private fun animateTitleTabOut() {
        val layoutTop: Float = binding.titleLayout?.getHeight()!!.toFloat()
        animate.y(-layoutTop)
        animate.alpha(0f)
        animate.start()
    }

    private fun onTitleTabClick(view: View) {
        // Tapping again while the popup is showing closes it instead of opening a second one.
        if (linkDeletePop.isShowing) {
            linkDeletePop.dismiss()
            return
        }
        linkDeletePop.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
    }


    private fun setupScrollTitle() {
        mScrollTitleHeight = binding.contentTabLayout!!.y
        binding.scrollLayout.setMarginTop(20f)
        // This adds 80 dp in pixels, with 0.5 added to round. At density 3 that is 240.5 on top of
        // the tab's y.
        mScrollTitleHeight += 80 * resources.displayMetrics.density + 0.5f
        binding.scrollLayout.setMinHeight(mScrollTitleHeight)
        binding.scrollLayout.setExpanded(false)
    }


    private fun onPhotoLayoutClick(view: View) {
        if (!isMyLink) return
        openPhotoDialog()
    }

    private fun onEditTagKey(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A tag is only added when the input view was tagged by the tag menu icon. Both paths
            // return false, so the editor's default handling still runs.
            if (binding.tagInputView.getTag() === binding.tagMenuIcon) {
                exploreDetailsAdapter.tagHolder?.addTag(binding.tagInputView.getInputString(), linkType.toInt(), spaceId)
            }
            hideInput()
            val search: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = currentFocus
            // When nothing has focus, the content view's window token is used so the keyboard can
            // still be hidden.
            if (currentFocus != null) {
                search.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            } else {
                search.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content).windowToken, 0)
            }
            return false
        }
        return false
    }

    private fun onStartUploadOss(s: Any?, list: List<*>) {
        for (i in list.indices) {
            // When photos are present, each uploaded item is paired by index with mPhotoList, so
            // mPhotoList must be at least as long as list. Otherwise an empty string is passed.
            if (mPhotoList.size > 0) {
                settingUploadingResource(list[i] as String, mPhotoList[i])?.let { uploadResources.add(it) }
                continue
            }
            settingUploadingResource(list[i] as String, "")?.let { uploadResources.add(it) }
        }
        uploadNet();
    }

    private fun openNodeDetailSecond(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        // The node's status is checked before it opens. The loading view is cleared on both
        // outcomes.
        ApiClient.Companion.getInstance().checkNodeStatus(nodes[1].id, 2, object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                hideLoadingView()
                NewNodeDetailsActivity.start(view.context, nodes[1].id)
            }

            override fun onError(code: Int, msg: String?) {
                hideLoadingView()
                ToastUtils.showToast(this@LinesEditDetailsActivity, msg)
            }
        })
    }

    private fun openNodeDetailFirst(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        ApiClient.Companion.getInstance().checkNodeStatus(nodes[0].id, 2, object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                hideLoadingView()
                NewNodeDetailsActivity.start(view.context, nodes[0].id)
            }

            override fun onError(code: Int, msg: String?) {
                hideLoadingView()
                ToastUtils.showToast(this@LinesEditDetailsActivity, msg)
            }
        })
    }

    private fun onOpenLinkDetail(item: LinkDetailBean, view: View) {
        val node = item.node
        // Only links with exactly two nodes open, because both node names are passed on.
        if (node == null || node.size != 2) return
        if(linkIds == null) return
        LinksListDetailActivity.start(
            view.context,
            linkType,
            node[0].nodeName,
            node[1].nodeName,
            isMyLink,
            nodeId,
            nodeId
        )
    }

    private fun setCommentMinHeight() {
        val rvComment: View = exploreDetailsAdapter.commentHolder.binding.commentLayout
        // The minimum height is the screen height minus the tab's y minus 30 px. For example, 2000
        // - 400 - 30 gives 1570.
        rvComment.setMinimumHeight((resources.displayMetrics.heightPixels - binding.contentTabLayout!!.y - 30f).toInt())
    }

    private fun locateCommentFromMessage(item: LinkDetailBean) {
        // This guard also makes the commentId!! below non-null.
        if (TextUtils.isEmpty(commentId)) return
        val dialog = CommentBottomDialog(this, item.id, item.linkType, commentId!!, mOnSumListener)
        dialog.show(supportFragmentManager, "locateCommentFromMessage_for_line")
    }

    private fun onLoadPageMore() {
        if (loadModelMaxPage >= loadMorePage) return
        loadMorePage += 1
        requestResourcesPage(false)
    }

}
