/*
 * Allows PersonalAvatarActivity's permissionGranted(view) to run only once camera and
 * external-storage write access are both held, asking for them first when needed. The check method
 * either calls through directly or stores a pending request and raises the system dialog. The
 * activity relays its permission result to onRequestPermissionsResult, which replays the stored
 * call on success or calls permissionDenied on refusal, then drops the pending request.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalAvatarActivityPermissionsDispatcher {

	/**
	 * Results arriving with any other request code fall to the default branch and are ignored.
	 */
	private static final int REQUEST_PERMISSIONGRANTED = 2;

	private static final String[] PERMISSION_PERMISSIONGRANTED = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


	private static GrantableRequest PENDING_PERMISSIONGRANTED;

	private PersonalAvatarActivityPermissionsDispatcher() {
	}

  static void permissionGrantedWithPermissionCheck(PersonalAvatarActivity target, View view) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONGRANTED)) {
			target.permissionGranted(view);
		} else {
			// The view is kept inside the pending request so the replayed call receives the same
			// view the user acted on.
			PENDING_PERMISSIONGRANTED = new PersonalAvatarActivityPermissionGrantedPermissionRequest(target, view);
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}
	}

	static void onRequestPermissionsResult(PersonalAvatarActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_PERMISSIONGRANTED:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				if (PENDING_PERMISSIONGRANTED != null) {
					PENDING_PERMISSIONGRANTED.grant();
				}
			} else {
				target.permissionDenied();
			}
			PENDING_PERMISSIONGRANTED = null;
			break;
		default:
			break;
		}
	}

	private static final class PersonalAvatarActivityPermissionGrantedPermissionRequest implements GrantableRequest {

		private final WeakReference<PersonalAvatarActivity> weakTarget;

		private final View view;

		private PersonalAvatarActivityPermissionGrantedPermissionRequest(PersonalAvatarActivity target, View view) {
			this.weakTarget = new WeakReference<PersonalAvatarActivity>(target);
			this.view = view;
		}

		@Override
		public void grant() {
			PersonalAvatarActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.permissionGranted(view);
		}

		@Override
		public void proceed() {
			// proceed asks again with the same request code, so the answer is routed back through
			// onRequestPermissionsResult above.
			PersonalAvatarActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}

		@Override
		public void cancel() {
			// cancel ends the same way as a refused dialog, with permissionDenied.
			PersonalAvatarActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.permissionDenied();
		}
	}
}
