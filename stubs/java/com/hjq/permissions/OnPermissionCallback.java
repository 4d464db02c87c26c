/*
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (not served by any
 * registry here): the outcome of a request, granted part first, then the denied part.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good (the system will not ask again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
