/*
 * Shows a sign-in prompt inside a LinearLayout only while the shared UserInfo holds no token, and
 * creates that shared instance first if none exists. Tapping the prompt text passes the tap to a
 * ClickDispatcher, and taps anywhere else on the prompt are swallowed.
 */
package com.evtatra.main.ui.login.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.listener.UserInfo
import com.evtatra.main.R
import com.evtatra.main.databinding.LoginGuideLayoutBinding

class LoginGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : LinearLayout(context, attrs, defStyleAttr) {


    private var _binding: LoginGuideLayoutBinding? = null
    private val binding: LoginGuideLayoutBinding
        get() = _binding!!

    init {
        val parent = LayoutInflater.from(context)
            .inflate(R.layout.login_guide_layout, this, false)

        _binding = LoginGuideLayoutBinding.bind(parent)
        addView(binding.root)

        // Lazily create the shared user info instance
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        // Visibility is decided once, at construction, so a token gained or lost later does not
        // hide or show a view that already exists.
        if (UserInfo.instance!!.hasToken()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }


        binding.guideTextView.setOnClickListener { login() }
        // The empty listener makes the root clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.root.setOnClickListener({ })
    }

    private fun login() {
        Log.i("App", "LoginGuideView#login")
        // Opens the mobile sign-in screen (mode 0).
        app.explore.listeners.ClickDispatcher(this, 20).onClick(binding.guideTextView)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
