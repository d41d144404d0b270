package com.evtatra.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the activity of the given class, with the bundle's extras where one is given.
 */
fun Context.startActivity(activityClass: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, activityClass)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}
