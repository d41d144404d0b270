/*
 * Attaches one PermissionFragment per activity, found or added under the tag RxPermissions, and
 * offers permission checks and a request entry point built on it.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public final class PermissionManager
{
	/**
	 * Placeholder item emitted to start a request; PermissionChecker ignores the item it receives.
	 */
	public static final Object TRIGGER = new Object();
	public final PermissionFragment fragment;

	public PermissionManager(@NonNull Activity activity)
	{
		PermissionFragment fragment = (PermissionFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
		if (fragment == null ? true : false)
		{
			fragment = new PermissionFragment();
			FragmentManager fragmentManager = activity.getFragmentManager();
			fragmentManager.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
			// executePendingTransactions attaches the new fragment at once, so getActivity works
			// for isGranted and PermissionChecker right after construction.
			fragmentManager.executePendingTransactions();
		}
		this.fragment = fragment;
	}

	public boolean isGranted(String permission)
	{
		// Asks the fragment's activity directly, so the fragment must be attached.
		if (fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
		{
			return true;
		} else return false;
	}

	public Observable<Boolean> request(String... permissions)
	{
		// Starts the pipeline with a single TRIGGER emission. The NullPointerException below fires
		// only if request returns null.
		Observable<Boolean> result = new PermissionRequest(this, permissions).request(Observable.just(TRIGGER));
		if (result != null) return result;
		throw new NullPointerException("source is null");
	}
}
