/*
 * A horizontal pager of two colored cards, with a scale-and-fade effect on the neighbors. A
 * PagerSnapHelper picks the centered card. onScrolled scales and fades that card and its neighbors
 * by their distance from the center, and onScrollStateChanged records the snapped position and,
 * once idle, stops the shake loop, tells the adapter and vibrates. The handler's message 1 shakes
 * the snapped card's button and posts itself again every 4000 ms. The view observes the activity's
 * lifecycle to stop the loop on pause or stop and to release the vibrator on destroy.
 */
package com.evtatra.main.explore.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.databinding.InnerSpaceEmptyLayoutBinding
import com.evtatra.main.explore.adapter.RecyclerViewAdapter
import com.evtatra.main.explore.request.ExploreEmptyBean
import app.log.AnimUtil
import app.log.Logger
import com.evtatra.main.utils.VibratorHelper
import kotlin.math.abs
import kotlin.math.min

class EmptySpaceView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

  /**
   * The adapter holds this list, so each card is one ExploreEmptyBean of an index and a color
   * resource.
   */
  private var items = arrayListOf<ExploreEmptyBean>().apply {
    this.add(
      ExploreEmptyBean(
        0,
        R.color.color_F6D56A
      )
    )
    this.add(
      ExploreEmptyBean(
        1,
        R.color.color_6A9AF6
      )
    )
  }

  private var adapter: RecyclerViewAdapter? = null
  private var snapHelper: PagerSnapHelper? = null
  private var layoutManager: LinearLayoutManager? = null
  private lateinit var binding: InnerSpaceEmptyLayoutBinding
  private var activity: FragmentActivity? = null
  /**
   * Adapter position of the snapped card, written by onScrollStateChanged and read by the handler
   * to pick which button to shake.
   */
  private var position = 0
  private val sideScale = 0.75f
  private val sideAlpha = 0.2f
  private var animator: ObjectAnimator? = null
  /**
   * Each message 1 shakes bt_open_explore when position is 0 and bt_open_explore2 otherwise, then
   * posts message 1 again after 2 * 2000 = 4000 ms, so the shake repeats until clearPendingScroll
   * removes it.
   */
  private val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg.what == 1) {
        val snapView = snapHelper!!.findSnapView(layoutManager)
        animator = if (position == 0) {
          AnimUtil.shake(
            snapView?.findViewById<TextView>(R.id.bt_open_explore), 0f, 10f, -10f,
            6f, -6f, 3f, -3f, 0f
          )
        } else {
          AnimUtil.shake(
            snapView?.findViewById<TextView>(R.id.bt_open_explore2), 0f, 10f, -10f,
            6f, -6f, 3f, -3f, 0f
          )
        }
        this.sendEmptyMessageDelayed(1, (2 * 2000).toLong())
      }
    }
  }

  init {
    val rootView: View =
      LayoutInflater.from(context).inflate(R.layout.inner_space_empty_layout, this, false)
    binding = InnerSpaceEmptyLayoutBinding.bind(rootView)
    addView(binding.root)
    // The context must be a FragmentActivity, because its lifecycle drives onStateChanged.
    activity = context as FragmentActivity?
    if (activity != null) {
      activity!!.lifecycle.addObserver(this)
    }
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    binding.recyclerView.layoutManager = layoutManager
    adapter = RecyclerViewAdapter(context, object : RecyclerViewAdapter.OnButtonClickListener {
      override fun onButtonClickListener(position: Int) {
        launchProduct()
      }
    })
    binding.recyclerView.adapter = adapter
    snapHelper = PagerSnapHelper()
    // Attaching the snap helper makes findSnapView return the child closest to the center, which
    // both scroll callbacks use.
    snapHelper!!.attachToRecyclerView(binding.recyclerView)
    adapter!!.list = items
    adapter!!.notifyDataSetChanged()
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val snapView = snapHelper!!.findSnapView(layoutManager)
        position = recyclerView.getChildAdapterPosition(snapView!!)
        // Only at rest does a snap count as done: the shake loop and the current animation are
        // stopped, the adapter gets the snapped holder, and a 5 ms vibration marks the snap.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          clearPendingScroll()
          animator?.also {
            it.cancel()
            animator = null
          }
          adapter?.also {
            val holder = recyclerView.getChildViewHolder(snapView)
            it.onItemSnapped(holder)
          }
          VibratorHelper.vibrate(context, 5)
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapView = snapHelper!!.findSnapView(layoutManager)
        // This local position shadows the field; it only finds the neighbor views at position - 1
        // and + 1, which are null when off-screen or past either end.
        val position = recyclerView.getChildAdapterPosition(snapView!!)
        val leftView = layoutManager?.findViewByPosition(position - 1)
        val rightView = layoutManager?.findViewByPosition(position + 1)
        val scale1 = computeScale(recyclerView, snapView)
        val alpha1 = computeAlpha(recyclerView, snapView)

        val scale2 = computeScale(recyclerView, leftView)
        val scale3 = computeScale(recyclerView, rightView)
        val alpha2 = computeAlpha(recyclerView, leftView)
        val alpha3 = computeAlpha(recyclerView, rightView)
        snapView.apply {
          scaleX = scale1
          scaleY = scale1
          alpha = alpha1
        }
        leftView?.apply {
          scaleX = scale2
          scaleY = scale2
          alpha = alpha2
        }
        rightView?.apply {
          scaleX = scale3
          scaleY = scale3
          alpha = alpha3
        }
      }
    })
    adapter!!.listener = object : RecyclerViewAdapter.OnButtonClickListener {
      override fun onButtonClickListener(position: Int) {
        launchProduct()
      }
    }
  }

  /**
   * Scale falls with the distance between the child's center and the RecyclerView's center. Beyond
   * half the width it is sideScale, 0.75; otherwise percent = 1 - distance / halfWidth + 0.42,
   * scale = 0.25 * percent + 0.75, capped at 1. With width 1000 and a child centered at 800:
   * distance 300, percent 0.82, scale 0.955. A null view gives 1.
   */
  private fun computeScale(recyclerView: RecyclerView, target: View?): Float {
    var scale = 1f
    if (target != null) {
      val startX = target.left
      val endX = target.right
      val offset = recyclerView.width / 2 - (startX + endX) / 2
      val width = recyclerView.width / 2
      val absOffset = Math.abs(offset).toFloat()
      scale = if (absOffset > width) {
        sideScale
      } else {
        val percent = 1f - absOffset / width + 0.42f
        val outScale = (1f - sideScale) * percent + sideScale
        Logger.debug("###########offset->$percent, scale-->$outScale")
        val result = min(1f, outScale)
        result
      }
    }
    return scale
  }

  /**
   * Same distance rule with sideAlpha 0.2: alpha = 0.8 * percent + 0.2, capped at 1. For the
   * distance of 300 above this gives 0.856; past half the width it is 0.2.
   */
  private fun computeAlpha(recyclerView: RecyclerView, target: View?): Float {
    var alpha = 1f
    if (target != null) {
      val startX = target.left
      val endX = target.right
      val offset = recyclerView.width / 2 - (startX + endX) / 2
      val width = recyclerView.width / 2
      val absOffset = abs(offset).toFloat()
      alpha = if (absOffset > width) {
        sideAlpha
      } else {
        val percent = 1f - absOffset / width + 0.42f
        val outScale = (1f - sideAlpha) * percent + sideAlpha
        Logger.debug("###########offset->$percent, alpha-->$outScale")
        val result = min(1f, outScale)
        result
      }
    }
    return alpha
  }

  private fun launchProduct() {
  }

  /**
   * Removing every message and callback also cancels the pending self-repost, which ends the shake
   * loop.
   */
  fun clearPendingScroll() {
    handler.removeMessages(1)
    handler.removeCallbacksAndMessages(null)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registers again after a detach, since onDetachedFromWindow removes the observer.
    activity?.lifecycle?.addObserver(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops lifecycle events and the shake loop once the view has left the window.
    activity?.lifecycle?.removeObserver(this)
    clearPendingScroll()
    animator?.also {
      it.cancel()
      animator = null
    }
  }

  /**
   * Pause and stop both end the shake loop and cancel the animation; only destroy cancels and
   * clears the shared VibratorHelper.vibrator.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_PAUSE -> {
        Logger.debug("onStateChanged:ON_PAUSE")
        clearPendingScroll()
        animator?.also {
          it.cancel()
          animator = null
        }
      }
      Lifecycle.Event.ON_STOP -> {
        Logger.debug("onStateChanged:ON_STOP")
        clearPendingScroll()
        animator?.also {
          it.cancel()
          animator = null
        }
      }
      Lifecycle.Event.ON_DESTROY -> {
        Logger.debug("onStateChanged:ON_DESTROY")
        VibratorHelper.vibrator?.let {
          it.cancel()
          VibratorHelper.vibrator = null
        }
      }
      else -> {

      }
    }
  }
}
