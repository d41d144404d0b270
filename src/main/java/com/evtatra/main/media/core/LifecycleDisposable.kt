package com.evtatra.main.media.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Disposes the given subscription when the lifecycle is destroyed, then stops observing.
 */
class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val disposable: Disposable
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            lifecycle.removeObserver(this)
        }
    }
}
