/*
 * Shows a node's media in three lists (images, videos, other files) and keeps them current.
 * nodeDetails comes from the arguments in initData, and loadMediaLists needs it, so initData must
 * run before initView and before any event handler. loadMediaLists starts three presenter
 * requests, one for each type index 0, 1 and 2, plus one ExploreApi request with index -1 that
 * publishes the node's cover. EventBus handlers reload the lists when music, content, order or
 * selection-mode events arrive. The delete handler first matches an image or video by URL and
 * deletes it on the server, then reloads.
 */
package com.evtatra.main.explore.activity

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabMultiMediaBinding
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.opengl.SelectMode
import home.explore.MediaLibPresenter
import music.MusicEvent
import model2.DataWrapper
import model2.EmptyModel
import model2.IndexItem
import model2.OrderItem
import model2.ResourceList
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TabMultiMediaFragment: BaseMVPFragment<ViewBinding, WeakViewHolder>() {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    /**
     * Each of these three lists holds the latest successful result for type index 0, 1 or 2. Null
     * means nothing has loaded yet or the last response was null or empty.
     */
    var imageResList: ArrayList<ResourcesBean.Resources>? = null
    var videoResList: ArrayList<ResourcesBean.Resources>? = null
    var otherResList: ArrayList<ResourcesBean.Resources>? = null
    /**
     * Set only in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nodeDetails: NodeDetailsBean
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is ignored.
        return  FragmentTabMultiMediaBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WeakViewHolder {
        return MediaLibPresenter()
    }

    override fun initData() {
        arguments.run {
            // The arguments must contain a parcelable under "NodeDetailsBean". A missing bundle or
            // key throws a NullPointerException here.
            nodeDetails = this?.getParcelable("NodeDetailsBean")!!
        }
    }

    override fun initView() {
        // The first load uses order 2 with isEdit false, so no ResourceList event is posted on
        // startup.
        loadMediaLists(2, false)
        // Opens the node's media library (DispatchClickListener kind 4).
        (binding!! as FragmentTabMultiMediaBinding).ivMediaLib.setOnClickListener(app.ui.listener.DispatchClickListener(this, 4))
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        // Events whose isEnabled is true are ignored.
        if (event.isEnabled)
            return
        val data = event.data
        val imgUrl: String = data.url
        var deletedId: ArrayList<String> = ArrayList()
        when (data.type) {
            //image
            "3" -> {
                // Takes the first resource whose storageKey is a substring of the event URL. For
                // example, url ".../a1.jpg" matches storageKey "a1.jpg". At most one id is
                // collected, and a null or empty list skips the loop.
                for (i in 0 until (imageResList?.size ?: 0)) {
                    if (imgUrl.contains(imageResList!![i].storageKey)) {
                        deletedId.add(imageResList!![i].id)
                        break
                    }
                }
                if (deletedId.size > 0) {
                    ExploreApi.instance.deleteResources(deletedId, object :
                        ProgressCallback<Any> {
                        override fun onSuccess(result: Any?) {
                            // After an image delete the reload uses isEdit true, so a ResourceList
                            // is posted when coverDefineMethod is 1. The video branch below
                            // reloads with false.
                            loadMediaLists(2, true)
                        }

                        override fun onError(data: Any?, code: Int, message: String) {}
                    })
                }
            }
            //video
            "2" -> {
                for (i in 0 until (videoResList?.size ?: 0)) {
                    if (imgUrl.contains(videoResList!![i].storageKey)) {
                        deletedId.add(videoResList!![i].id)
                        break
                    }
                }
                if (deletedId.size > 0) {
                    ExploreApi.instance.deleteResources(deletedId, object :
                        ProgressCallback<Any> {
                        override fun onSuccess(result: Any?) {
                            loadMediaLists(2, false)
                        }

                        override fun onError(data: Any?, code: Int, message: String) {}
                    })
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(event: MusicEvent) {
        // Only state 1 triggers a reload.
        if (event.state == 1) {
            loadMediaLists(2, false)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: IndexItem) {
        // Only index 1 triggers a reload.
        if (event.index == 1) {
            loadMediaLists(2, false)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(event: OrderItem) {
        // Reloads in the order the event carries, with isEdit true.
        loadMediaLists(event.order, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMode(event: SelectMode?) {
        // Copies only coverDefineMethod from the fresh details. loadMediaLists reads that field to
        // decide whether to post ResourceList. A failure shows a toast, with an empty text if the
        // message is null.
        ExploreApi.instance.getNodeDetails(nodeDetails.nodeId, object : ProgressCallback<NodeDetailsBean> {
            override fun onSuccess(result: NodeDetailsBean?) {
                if (result != null) {
                    nodeDetails.coverDefineMethod = result.coverDefineMethod
                }
            }

            override fun onError(data: NodeDetailsBean?, code: Int, message: String?) {
                ToastUtils.showToastSafely(requireActivity(),message ?: "")
            }
        })
    }
    /**
     * The four requests run independently and may finish in any order. Errors are ignored, so each
     * list keeps its previous value when its request fails.
     */
    fun loadMediaLists(order: Int, isEdit: Boolean){
        (presenter as MediaLibPresenter).loadResourceList(nodeDetails.id, order, 0, object :
            ProgressCallback<ResourcesBean?> {
            override fun onSuccess(result: ResourcesBean?) {
                if (result == null || result.data.isEmpty()){
                    imageResList = null
                } else {
                    // After this cast, imageResList shares the response's list object.
                    // ResourceList is posted only when coverDefineMethod is 1 and isEdit is true.
                    imageResList = result.data as ArrayList<ResourcesBean.Resources>
                    if (nodeDetails.coverDefineMethod == 1) {
                        if(isEdit) {
                            EventBus.getDefault().post(ResourceList(result.data))
                        }
                    }
                }
            }

            override fun onError(data: ResourcesBean?, code: Int, message: String?) {

            }
        })
        (presenter as MediaLibPresenter).loadResourceList(nodeDetails.id, order, 1, object :
            ProgressCallback<ResourcesBean?> {
            override fun onSuccess(result: ResourcesBean?) {
                videoResList = if (result == null || result.data.isEmpty()){
                    null
                } else {
                    result.data as ArrayList<ResourcesBean.Resources>
                }
            }

            override fun onError(data: ResourcesBean?, code: Int, message: String?) {

            }
        })
        (presenter as MediaLibPresenter).loadResourceList(nodeDetails.id, order, 2, object :
            ProgressCallback<ResourcesBean?> {
            override fun onSuccess(result: ResourcesBean?) {
                otherResList = if (result == null || result.data.isEmpty()){
                    null
                } else {
                    result.data as ArrayList<ResourcesBean.Resources>
                }
            }

            override fun onError(data: ResourcesBean?, code: Int, message: String?) {

            }
        })
        // The type -1 list decides the cover. An empty or null result posts EmptyModel with no
        // cover. Otherwise the first item's cover is posted after 100 ms on the looper of the
        // thread running this callback.
        ExploreApi.instance.getResourceList(nodeDetails.id, order, -1, object :
            ProgressCallback<ResourcesBean?> {
            override fun onSuccess(result: ResourcesBean?) {
                if (result == null || result.data.isEmpty()){
                    EventBus.getDefault().post(EmptyModel())
                } else {
                    Handler(Looper.myLooper()!!).postDelayed({
                        EventBus.getDefault().post(EmptyModel(result.data[0].cover))
                    }, 100)
                }
            }

            override fun onError(data: ResourcesBean?, code: Int, message: String?) {

            }
        })
    }
    /**
     * Inflates tab_custom_view with no parent and returns the tv_tab TextView itself, not the
     * layout root. The title and colour come from the caller, and the text size is fixed at 14sp.
     */
    fun createTabView(textColor: Int, title: String?): TextView {
        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.tab_custom_view, null)
        val tabName = view.findViewById<TextView>(R.id.tv_tab)!!
        tabName.text = title
        tabName.setTextColor(textColor)
        tabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return tabName
    }
}
