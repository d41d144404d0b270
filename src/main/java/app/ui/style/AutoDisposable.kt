/*
 * An RxJava Observer that ignores every signal and only holds and cancels its upstream
 * subscription. A non-null Lifecycle gets a LifecycleDisposable observer built with this object,
 * and a null Lifecycle skips that step. onSubscribe stores the upstream once, and dispose cancels
 * it through DisposableHelper, after which isDisposed returns true. Subclasses can override only
 * onNext.
 */
package app.ui.style

import androidx.lifecycle.Lifecycle
import io.reactivex.plugins.RxJavaPlugins
import com.evtatra.main.media.core.LifecycleDisposable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

open class AutoDisposable<T >: Observer<T>, Disposable {

    private val disposableRef = AtomicReference<Disposable>()

    constructor(lifecycle : Lifecycle?) {
        lifecycle?.addObserver(LifecycleDisposable(lifecycle, this))
    }

    final override fun isDisposed(): Boolean = disposableRef.get() == DisposableHelper.DISPOSED

    final override fun onSubscribe(d: Disposable) {
        if (d == null) {
            throw NullPointerException("next is null")
        }
        // 只允许设置一次上游，重复订阅时释放新的并报告
        var isSet = false
        // The loop ends either by storing d in an empty slot or by finding the slot filled,
        // including by the DISPOSED marker.
        while (true) {
            if (disposableRef.compareAndSet(null, d)) {
                isSet = true
                break
            }
            if (disposableRef.get() != null) {
                break
            }
        }
        if (!isSet) {
            d.dispose()
            // A repeat subscription is cancelled silently after disposal, and otherwise it is
            // reported to RxJava's global error handler.
            if (disposableRef.get() != DisposableHelper.DISPOSED) {
                val name = this::class.java.name
                RxJavaPlugins.onError(ProtocolViolationException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."))
            }
        }
    }

    final override fun onComplete() {
    }

    final override fun onError(e: Throwable) {
    }

    override fun onNext(t: T & Any) {
    }

    final override fun dispose() {
        DisposableHelper.dispose(disposableRef)
    }

}
