/*
 * Compound menu view that inflates EditMenuLayoutBinding into itself and forwards taps on its
 * three items to menuClickListener as the tapped view's id. The listener may be set at any time;
 * taps before it is set are dropped.
 */
package com.evtatra.main.exhibits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.EditMenuLayoutBinding

/**
 * @description 编辑菜单
 */
class EditMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlags
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val defaultFlags = 0
    }

    private var _binding: EditMenuLayoutBinding? = null
    /**
     * Non-null once init has run.
     */
    private val binding: EditMenuLayoutBinding
        get() = _binding!!
    @JvmField var menuClickListener: MenuClickListener? = null

    fun setMenuClickListener(listener: MenuClickListener) {
        menuClickListener = listener
    }

    init {
        // attachToRoot is false, so addView makes the inflated root this layout's single child.
        _binding = EditMenuLayoutBinding.inflate(LayoutInflater.from(this.context), this, false)
        addView(binding.root)
        initLayout()
    }

    private fun initLayout() {
        binding.tvLabel.setOnClickListener {
            // Passes the view id, so listeners compare it against R.id values.
            menuClickListener?.onMenuItemClick(binding.tvLabel.id)
        }
        binding.tvArticle.setOnClickListener {
            menuClickListener?.onMenuItemClick(binding.tvArticle.id)
        }
        binding.tvMedia.setOnClickListener {
            menuClickListener?.onMenuItemClick(binding.tvMedia.id)
        }

        // 拦截背景点击
        binding.root.setOnClickListener {

        }
    }

    interface MenuClickListener {
        fun onMenuItemClick(menuId: Int)
    }
}
