/*
 * Runs IdentityInfoActivity's permissionGranted(view) only when both camera and external-storage
 * write permission are held. permissionGrantedWithPermissionCheck calls it straight away if they
 * are; otherwise it stores the call as a pending request and asks the system. The activity must
 * pass its permission result to onRequestPermissionsResult, which runs the stored call on success
 * or permissionDenied on refusal.
 */
package com.belbeto.dispatch.module.login.view.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IdentityInfoActivityPermissionsDispatcher {

	private static final int REQUEST_PERMISSIONGRANTED = 0;

	private static final String[] PERMISSION_PERMISSIONGRANTED = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


	/**
	 * Static and shared across instances, so it holds at most one pending request, and a second
	 * check made before the result arrives replaces the first.
	 */
	private static GrantableRequest PENDING_PERMISSIONGRANTED;

	private IdentityInfoActivityPermissionsDispatcher() {
	}

  static void permissionGrantedWithPermissionCheck(IdentityInfoActivity target, View view) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONGRANTED)) {
			target.permissionGranted(view);
		} else {
			PENDING_PERMISSIONGRANTED = new IdentityInfoActivityPermissionGrantedPermissionRequest(target, view);
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}
	}

	static void onRequestPermissionsResult(IdentityInfoActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_PERMISSIONGRANTED:
			// The stored call runs only when every result in grantResults is a grant; any refusal
			// takes the permissionDenied branch instead.
			if (PermissionUtils.verifyPermissions(grantResults)) {
				if (PENDING_PERMISSIONGRANTED != null) {
					PENDING_PERMISSIONGRANTED.grant();
				}
			} else {
				target.permissionDenied();
			}
			// Cleared after either outcome so a later result with this code cannot replay an old
			// view.
			PENDING_PERMISSIONGRANTED = null;
			break;
		default:
			break;
		}
	}

	private static final class IdentityInfoActivityPermissionGrantedPermissionRequest implements GrantableRequest {

		/**
		 * A weak reference keeps the stored request from holding a destroyed activity alive; each
		 * callback below returns quietly once it has been collected.
		 */
		private final WeakReference<IdentityInfoActivity> weakTarget;

		private final View view;

		private IdentityInfoActivityPermissionGrantedPermissionRequest(IdentityInfoActivity target, View view) {
			this.weakTarget = new WeakReference<IdentityInfoActivity>(target);
			this.view = view;
		}

		@Override
		public void grant() {
			IdentityInfoActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.permissionGranted(view);
		}

		@Override
		public void proceed() {
			IdentityInfoActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}

		@Override
		public void cancel() {
			IdentityInfoActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.permissionDenied();
		}
	}
}
