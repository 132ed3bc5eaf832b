// Stand-in for XXPermissions' OnPermissionCallback (library not served): the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted; allGranted tells whether every one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some asked permissions are denied; doNotAskAgain: the system will not ask the user again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
