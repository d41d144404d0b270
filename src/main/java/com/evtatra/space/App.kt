package com.evtatra.space

import app.config.Config2.Options
import com.evtatra.main.base.BaseApplication

/**
 * The application named in the manifest: a release build, on the production servers (count 3)
 * with the debug options off.
 */
class App : BaseApplication() {

    override fun configureInfo(options: Options) {
        options.count = 3
    }
}
