package app.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * attachToRoot is false, so the inflated view is returned unattached.
 */
fun ViewGroup.inflateView(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * Forces the view clickable and focusable, then drops repeat clicks within 500 ms.
 */
fun android.view.View.setDebouncedClickListener(callback: (android.view.View) -> Unit) {
    if (!isClickable) isClickable = true
    if (!isFocusable) isFocusable = true
    setOnClickListener(DebouncedClickListener(500L, callback))
}

// Shared view-to-fragment map, filled and cleared on each lookup
val fragmentViews = ArrayMap<View, Fragment>()

// Unwraps context wrappers until an Activity is found
fun findActivity(context: Context?): Activity? {
    if (context == null) return null
    if (context is Activity) return context
    // Recursion stops at a context that isn't a wrapper, returning null.
    if (context is ContextWrapper) return findActivity(context.baseContext)
    return null
}

// Finds the view lifecycle owner of the nearest fragment whose root view contains this view,
// falling back to the hosting activity
fun View.findLifecycleOwner(): LifecycleOwner? {
    val act = findActivity(context)
    // Only a FragmentActivity has fragments to search; other hosts give null.
    if (act !is FragmentActivity) return null
    var owner: LifecycleOwner = act
    fragmentViews.clear()
    collectFragments(fragmentViews, act.supportFragmentManager.fragments)

    var pos = this
    val docElement = act.findViewById<View>(android.R.id.content)
    var target: Fragment? = null
    // Walks up from this view, so the innermost fragment root found wins over its parent
    // fragments.
    while (pos != docElement) {
        target = fragmentViews[pos]
        if (target != null) break
        if (pos.parent is View) pos = pos.parent as View else break
    }
    // Cleared again so the shared map keeps no views between lookups.
    fragmentViews.clear()
    // With no matching fragment the activity stays the owner.
    if (target?.viewLifecycleOwner != null) owner = target.viewLifecycleOwner
    return owner
}

// Maps each fragment's root view to the fragment, recursing into child fragments
fun collectFragments(res: ArrayMap<View, Fragment>, flist: List<Fragment?>?) {
    if (flist == null) return
    for (fragment in flist) {
        if (fragment?.view == null) continue
        res[fragment.view] = fragment
        collectFragments(res, fragment.childFragmentManager.fragments)
    }
}
