/*
 * Headless fragment that holds the pending permission requests and turns the system's permission
 * result into Permission emissions on the matching subjects.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;

public final class PermissionFragment extends Fragment
{
	/**
	 * Maps each permission name to the subject PermissionChecker waits on. Entries are added there
	 * and removed here once answered.
	 */
	public final HashMap<String, PublishSubject<Permission>> pendingRequests = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps pendingRequests across configuration changes, so results
		// that arrive after a rotation still find their subjects.
		setRetainInstance(true);
	}

	@Override
	@TargetApi(23)
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 42, the code PermissionChecker uses, is handled.
		if (requestCode != 42) return;
		boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
		for (int i = 0; i < permissions.length; i++)
		{
			// Rationale flags are read for every permission before any subject is completed.
			shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
		}
		for (int i = 0; i < permissions.length; i++)
		{
			String permission = permissions[i];
			PublishSubject<Permission> subject = pendingRequests.get(permission);
			if (subject == null)
			{
				Log.e("RxPermissions", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
				// A name without a subject ends handling of this result, so the later names in the
				// array are not delivered.
				return;
			}
			pendingRequests.remove(permissions[i]);
			// A grant result of 0 is PERMISSION_GRANTED. The entry is removed before emitting, so
			// a request made from a subscriber gets a fresh subject.
			subject.onNext(new Permission(permissions[i], grantResults[i] == 0, shouldShowRequestPermissionRationale[i]));
			subject.onComplete();
		}
	}
}
