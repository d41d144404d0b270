/*
 * Handles clicks for many different screens through one View.OnClickListener, choosing the
 * behaviour from an integer kind. The payload and context fields carry whatever objects that
 * behaviour needs, and each branch casts them itself, so a kind paired with the wrong objects
 * throws ClassCastException only when the view is clicked. Kinds 0 and 1 convert a holder's
 * adapter position into a data index by stepping back one slot when a header is present. The other
 * kinds share the pager's current gallery file, open OpenGlBigActivity, send a like request,
 * remove a fan, forward a click inside a fragment, create a narrative behind a loading dialog, or
 * pass a tag click on.
 */
package adapter.click

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.explore.activity.GalleryActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.GllerMedoBeans
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.follow.view.FollowMenuDialog
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.dialog.CreateNarrativeCallback
import com.evtatra.main.narrative.dialog.CreateNarrativeDialog
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import app.explore.listeners.LinkDetailsLoadCallback
import app.explore.listeners.LinkDetailsRetryCallback
import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import app.api2.ExploreApi
import app.follow.FollowManager
import app.listener.UserInfo
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Holds no state beyond the three constructor values, so one instance always repeats the same
 * action. Branches 3 and 4 declare a local named context that hides the field.
 */
class AdapterClickListener(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val context: Any?) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // Any kind other than 0 to 8, including negative values, reaches the ToyFlowLayout branch
        // at the end.
        when (kind) {
            0 -> {
                val holder = payload as BaseViewHolder

                var adapter = context as BaseBinderAdapter
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or an
                // adapter update is pending, and the click is then ignored.
                var position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // With a header, adapter position 3 becomes data index 2, because the header
                    // takes slot 0.
                    if  (adapter.hasHeaderLayout()) {
                        position--
                    }
                    val itemViewType = holder.itemViewType;
                    adapter.getItemBinder(itemViewType);
                    val data = adapter.data
                    // An index outside the data, such as -1 after a header click, gives null
                    // instead of throwing.
                    val item = if (position in data.indices) data[position] else null
                    if (item != null) {
                        // item binder 的点击处理为空
                    }
                }
            }
            1 -> {
                val holder = payload as BaseViewHolder

                var adapter = context as BaseQuickAdapter<Any?,*>
                var position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    if  (adapter.hasHeaderLayout()) {//有头布局需要-1
                        position--
                    }
                    // Unlike kind 0, the position is not range-checked here. The view!! throws if
                    // onClick is called with a null view while an item listener is set.
                    adapter.getOnItemClickListener()?.onItemClick(adapter, view!!, position);
                }
            }
            2 -> {
                // 语言项在此处点击不做处理
            }
            3 -> {
                val host = payload as GalleryFragment
                val context = context as View

                val mediaList = host.mediaList
                val binding = host.binding!!
                // getOrNull does nothing when the pager index has no matching entry, for example
                // when the media list is empty.
                mediaList.getOrNull(binding.viewPager.currentItem)?.let {
                    val share = Intent()
                    // The result is null for an unknown extension, which leaves the share intent
                    // without a MIME type.
                    val extensionType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(it.extension)
                    // FileProvider.getUriForFile throws IllegalArgumentException if the file is
                    // not under a path the provider is configured to expose.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        context.context,
                        "com.evtatra.space.provider",  //与清单文件中android:authorities的值相同
                        it
                    )
                    share.putExtra(Intent.EXTRA_STREAM, photoURI)
                    share.type = extensionType
                    share.action = Intent.ACTION_SEND
                    // Lets the app picked in the chooser read the content URI without holding
                    // storage permission itself.
                    share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    host.startActivity(Intent.createChooser(share, ""))
                }
            }
            4 -> {
                val host = payload as GalleryActivity
                val item = context as GllerMedoBeans.Picture

                val wholeCoverUrl = item.wholeCover
                val storageKey = item.storageKey
                val resourceName = item.resourceName
                val context = host
                // Passes the gallery's own "id" extra on unchanged, and it may be null if the
                // gallery was started without one.
                val businessId = context.intent.getStringExtra("id")
                val isSelect = item.isUsed

                val intent = Intent(context, OpenGlBigActivity::class.java)
                intent.putExtra("modeName", resourceName)
                intent.putExtra("shape", storageKey)
                intent.putExtra("wholeCover", wholeCoverUrl)
                intent.putExtra("id", businessId)
                intent.putExtra("isSelect", isSelect)
                intent.putExtra("isImage", true)
                intent.putExtra("isShowSelect", true)
                context.startActivity(intent)
            }
            5 -> {
                val host = payload as NewLinkDetailsActivity
                val item = context as LinkDetailBean

                val binding = host.binding!! as ActivityNewLinkDetailsBinding
                val progress = binding.likeAnimationView.progress
                // The exact comparisons mean that a click while the animation is partway between 0
                // and 1 sends nothing.
                if (progress == 0.0f) {
                    // Throws NullPointerException before any request if the activity has no
                    // presenter.
                    Objects.requireNonNull(host.presenter)
                    ExploreApi.instance.updateLike(
                        item.linkType,
                        LinkDetailsLoadCallback(host, item),
                        item.id
                    )
                } else if (progress == 1.0f) {
                    Objects.requireNonNull(host.presenter)
                    ExploreApi.instance.submitLike(
                        item.linkType,
                        LinkDetailsRetryCallback(host, item),
                        item.id
                    )
                }
            }
            6 -> {
                // The payload is passed to operateFollow as the target and may be null. The
                // literal 2 is forwarded as is.
                val t = payload as String?
                val holder = context as FollowMenuDialog

                FollowManager.instance.operateFollow(
                    2,
                    FollowMenuDialog.RemoveFansCallback(holder), t
                )
            }
            7 -> {
                // Because this is a shared mutable reference, the flag is read at click time, so
                // changes made after the listener was built take effect.
                val clickable = payload as Ref.BooleanRef
                val resumeRecall = context as NewMineFragment

                if (clickable.element) {
                    val binding = resumeRecall.binding!!
                    val binding2 = binding as FragmentMineCenterLayoutBinding
                    // performClick runs whatever listener clickTargetView has.
                    binding2.clickTargetView.performClick()
                }
            }
            8 -> {
                val host = payload as CreateNarrativeDialog
                val text = context as Editable?

                host.activity.let { parent ->
                    if (parent != null && !parent.isFinishing) {
                        // 显示加载对话框
                        if (DialogHolder.dialog != null) {
                            // The loading dialog is created once and cached in DialogHolder, so
                            // later clicks show the same instance again.
                            val dialog2 = DialogHolder.dialog
                            dialog2!!.show()
                        } else {
                            val builder = LoadingDialog.Builder(parent)
                            builder.message = null
                            val loadingDialog = builder.create(false, false)
                            // A non-cancelable dialog cannot be dismissed with Back while the
                            // request runs.
                            loadingDialog.setCancelable(false)
                            val dialog = loadingDialog
                            DialogHolder.dialog = dialog
                            dialog.show()
                        }
                    }
                }

                // 获取请求服务和当前用户 ID
                val viewModel = NarrativeService.lazyInstance
                // The request is built and sent even when the activity is missing or finishing. In
                // that case only the dialog is skipped.
                val currentUserId = UserInfo.SingletonHolder.getInstance().userId

                // 构造创建 Narrative 请求参数
                val params = hashMapOf<String, Any?>(
                    "creator" to currentUserId,
                    "refId" to UserInfo.SingletonHolder.getInstance().spaceId,
                    "refType" to 1,
                    "description" to "",
                    "spaceId" to UserInfo.SingletonHolder.getInstance().spaceId,
                    "name" to text.toString(),
                    "visibleState" to 2
                )

                // 发起请求，结果解析为 NarrativeBean
                val callback = CreateNarrativeCallback(host)
                val api = viewModel.create(NarrativeApi::class.java)
                // The response is parsed into NarrativeBean and handed to CreateNarrativeCallback,
                // which holds the dialog.
                viewModel.requestWithClassCallback(
                    api.createNarrative(params),
                    callback,
                    NarrativeBean::class.java
                )
            }
            else -> {
                val holder = payload as ToyFlowLayout
                val text = context as String

                // Tag clicks are passed on only when the layout is not in edit mode. If no
                // tagClickListener is set, nothing happens.
                if (!holder.editable) {
                    (holder.tagClickListener)?.onTagClick(text)
                }
            }
        }
    }

}
