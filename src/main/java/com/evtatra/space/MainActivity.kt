/*
 * Main screen activity. It hands an ActivityMainBinding to BaseActivity and adds nothing of its
 * own to onCreate.
 */
package com.evtatra.space

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseActivity
import com.evtatra.space.databinding.ActivityMainBinding

class MainActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
