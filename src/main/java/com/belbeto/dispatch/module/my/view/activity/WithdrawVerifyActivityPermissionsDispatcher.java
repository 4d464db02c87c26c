/*
 * Guards WithdrawVerifyActivity's permissionGranted(view) behind camera and external-storage write
 * permission: it is called directly when both are held, or stored and the system is asked
 * otherwise. The activity must relay its permission results to onRequestPermissionsResult, which
 * replays the stored call only when every permission is granted. On refusal nothing is called on
 * the activity; only the pending request is cleared.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class WithdrawVerifyActivityPermissionsDispatcher {

	private static final int REQUEST_PERMISSIONGRANTED = 4;

	private static final String[] PERMISSION_PERMISSIONGRANTED = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


	private static GrantableRequest PENDING_PERMISSIONGRANTED;

	private WithdrawVerifyActivityPermissionsDispatcher() {
	}

  static void permissionGrantedWithPermissionCheck(WithdrawVerifyActivity target, View view) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONGRANTED)) {
			target.permissionGranted(view);
		} else {
			PENDING_PERMISSIONGRANTED = new WithdrawVerifyActivityPermissionGrantedPermissionRequest(target, view);
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}
	}

	static void onRequestPermissionsResult(WithdrawVerifyActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_PERMISSIONGRANTED:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				// A result with no stored request, such as a second result after the first has
				// cleared it, does nothing.
				if (PENDING_PERMISSIONGRANTED != null) {
					PENDING_PERMISSIONGRANTED.grant();
				}
			}
			PENDING_PERMISSIONGRANTED = null;
			break;
		default:
			break;
		}
	}

	private static final class WithdrawVerifyActivityPermissionGrantedPermissionRequest implements GrantableRequest {

		private final WeakReference<WithdrawVerifyActivity> weakTarget;

		private final View view;

		private WithdrawVerifyActivityPermissionGrantedPermissionRequest(WithdrawVerifyActivity target, View view) {
			this.weakTarget = new WeakReference<WithdrawVerifyActivity>(target);
			this.view = view;
		}

		@Override
		public void grant() {
			WithdrawVerifyActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			target.permissionGranted(view);
		}

		@Override
		public void proceed() {
			// Asking again with the same request code sends the answer back through
			// onRequestPermissionsResult.
			WithdrawVerifyActivity target = weakTarget.get();
			if (target == null) {
				return;
			}
			ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONGRANTED, REQUEST_PERMISSIONGRANTED);
		}

		/**
		 * cancel does nothing, so dismissing this request leaves the activity without any
		 * callback.
		 */
		@Override
		public void cancel() {
		}
	}
}
