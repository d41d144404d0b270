/*
 * Turns each trigger into a stream of Permission results, one per requested name. Granted and
 * policy-revoked permissions resolve at once. Every other name gets a PublishSubject in the
 * fragment's pendingRequests, and the names not already pending are asked for in one system
 * request with code 42. PermissionFragment completes those subjects from
 * onRequestPermissionsResult, and the returned observable emits all results in input order.
 */
package app.permission;

import android.text.TextUtils;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public final class PermissionChecker implements Function
{
	public final PermissionManager manager;
	public final String[] permissions;

	public PermissionChecker(PermissionManager manager, String[] permissions)
	{
		this.manager = manager;
		this.permissions = permissions;
	}

	@Override
	public Object apply(Object o)
	{
		String[] permissions = this.permissions;
		// These getClass calls only throw NullPointerException when the reference is null.
		manager.getClass();
		List<Observable<Permission>> boolList = new ArrayList<>(permissions.length);
		List<String> unrequestedPermissionList = new ArrayList<>();
		for (String permission : permissions)
		{
			PermissionFragment fragment = manager.fragment;
			fragment.getClass();
			if (manager.isGranted(permission))
			{
				Permission x = new Permission(permission, true, false);
				Observable<Permission> z = Observable.just(x);
				boolList.add(z);
			}
			else if (fragment.getActivity().getPackageManager().isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName()))
			{
				// A permission revoked by policy is not asked for; it yields granted false and
				// rationale false at once.
				Permission x = new Permission(permission, false, false);
				Observable<Permission> z = Observable.just(x);
				boolList.add(z);
			}
			else
			{
				HashMap<String, PublishSubject<Permission>> pendingRequests = fragment.pendingRequests;
				// An existing subject means a request for this name is already in flight, so
				// reusing it shares that answer instead of asking twice.
				PublishSubject<Permission> subject = (PublishSubject<Permission>) (PublishSubject) pendingRequests.get(permission);
				if (subject == null)
				{
					unrequestedPermissionList.add(permission);
					PublishSubject<Permission> sub = PublishSubject.create();
					pendingRequests.put(permission, sub);
					boolList.add(sub);
				}
				else
				{
					boolList.add(subject);
				}
			}
		}
		if (!unrequestedPermissionList.isEmpty())
		{
			String[] unrequestedPermissions = unrequestedPermissionList.toArray(new String[unrequestedPermissionList.size()]);
			TextUtils.join(", ", unrequestedPermissions);
			PermissionFragment fragment = manager.fragment;
			fragment.getClass();
			// Code 42 must match the check in PermissionFragment.onRequestPermissionsResult, which
			// ignores any other code.
			fragment.requestPermissions(unrequestedPermissions, 42);
		}
		ObservableFromIterable source = new ObservableFromIterable<>(boolList);
		int prefetch = Flowable.bufferSize();
		ObjectHelper.verifyPositive(prefetch, "prefetch");
		// concatMap with identity subscribes to each inner source in turn, so results keep input
		// order. For [CAMERA, RECORD_AUDIO] with CAMERA granted, CAMERA's result comes first and
		// RECORD_AUDIO follows once the fragment completes its subject. BOUNDARY holds back an
		// error until the current inner source ends.
		return new ObservableConcatMap<>(source, Functions.identity(), prefetch, ErrorMode.BOUNDARY);
	}
}
