/*
 * Builds the observable behind PermissionManager.request. A trigger, plus a second trigger when
 * every requested name is already pending, runs PermissionChecker. The per-permission results are
 * grouped into lists as long as the input and flat-mapped through RxCallbacks.
 */
package app.permission;

import app.rx.RxCallbacks;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableBuffer;
import io.reactivex.internal.util.ArrayListSupplier;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public final class PermissionRequest
{
	public final PermissionManager manager;
	public final String[] permissions;

	public PermissionRequest(PermissionManager manager, String[] permissions)
	{
		this.manager = manager;
		this.permissions = permissions;
	}

	public Observable request(Observable trigger)
	{
		String[] permissions = this.permissions;
		if (permissions == null || permissions.length == 0)
		{
			// A null or empty array is rejected up front; the buffer below needs a positive count.
			throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
		}
		// Emits the trigger only when every permission already has a pending request
		int length = permissions.length;
		int i = 0;
		Observable pending;
		while (true)
		{
			if (i >= length)
			{
				// Reached only when every name already has a pending subject. One missing name
				// picks the empty source instead.
				pending = Observable.just(PermissionManager.TRIGGER);
				break;
			}
			String permission = permissions[i];
			if (!manager.fragment.pendingRequests.containsKey(permission))
			{
				pending = ObservableEmpty.INSTANCE;
				break;
			}
			i++;
		}
		if (pending == null)
		{
			throw new NullPointerException("source2 is null");
		}
		ObservableSource[] sources = {trigger, pending};
		// Both sources are merged with up to two subscribed at once, and each emission runs
		// PermissionChecker. With n permissions, every run emits n Permission items.
		Observable merged = new ObservableFromArray(sources).flatMap(Functions.identity(), 2).flatMap(new PermissionChecker(manager, permissions), Integer.MAX_VALUE);
		int count = permissions.length;
		ObjectHelper.verifyPositive(count, "count");
		ObjectHelper.verifyPositive(count, "skip");
		// Buffering with count n and skip n cuts the stream into non-overlapping lists. For 2
		// permissions and two runs, 4 items become two lists of 2.
		return new ObservableBuffer<Permission, List<Permission>>(merged, count, count, ArrayListSupplier.<Permission>asCallable()).flatMap(new RxCallbacks(), Integer.MAX_VALUE);
	}
}
