/*
 * Delays registering an activity-result contract until the owning activity reaches ON_CREATE, then
 * passes each result to the callback given with the latest launch. The public constructor adds the
 * object as a lifecycle observer. onCreate registers the contract and stores the launcher, onStart
 * checks that this has happened, and onDestroy removes the observer. Callers must therefore build
 * it before the activity starts, and call launch only after onCreate has set launcher.
 */
package com.evtatra.main.share.utils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Registers the contract once the lifecycle owner is created and forwards results to [callback].
 */
class ActivityResultLauncherCompat<I, O> private constructor(
    @JvmField val caller: ActivityResultCaller,
    @JvmField val contract: ActivityResultContract<I, O>,
    @JvmField val registry: ActivityResultRegistry? = null,
    @JvmField val lifecycleOwner: LifecycleOwner
) : LifecycleObserver, ActivityResultCallback<O> {

    @JvmField
    var launcher: ActivityResultLauncher<I>? = null

    @JvmField
    var callback: ActivityResultCallback<O>? = null

    /**
     * Only permission-request contracts are accepted here, cast to the generic types. registry
     * stays null, so the activity's own registry is used.
     */
    @Suppress("UNCHECKED_CAST")
    constructor (activity: FragmentActivity, contract: ActivityResultContracts.RequestMultiplePermissions) :
            this(caller = activity, contract = contract as ActivityResultContract<I, O>, lifecycleOwner = activity) {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Asks for input; the result goes to callback.
     */
    fun launch(input: I, callback: ActivityResultCallback<O>) {
        // The callback is stored before launching because the result can arrive later, and it must
        // reach this call's callback. A later launch replaces it.
        this.callback = callback
        launcher!!.launch(input)
    }

    override fun onActivityResult(result: O) {
        callback?.onActivityResult(result)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        launcher =
            if (registry == null) caller.registerForActivityResult(contract, this)
            else caller.registerForActivityResult(contract, registry, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) = lifecycleOwner.lifecycle.removeObserver(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        if (launcher == null) {
            throw IllegalStateException("ActivityResultLauncherCompat must initialize before they are STARTED.")
        }
    }
}
