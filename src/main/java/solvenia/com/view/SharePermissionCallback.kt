/*
 * Handles the result of the permission request made by ShareActivity's first button. When the
 * permission is granted, it starts the share with the title, content, link and image from the data
 * it was built with. When it is permanently denied, it opens the app's permission settings.
 */
package solvenia.com.view

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import unnamed.ShareHelper
import unnamed.StringDecoder
import solvenia.com.model.DataResponse

class SharePermissionCallback(
    private val activity: ShareActivity,
    private val data: DataResponse
) : OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // Checks this one permission again instead of relying on the all flag, and marks the
        // helper as granted before sharing.
        if (XXPermissions.isGranted(
                activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ) {
            ShareHelper.setPermissionGranted(true)
            activity.startShare(
                data.downtype.share.graphic.title,
                data.downtype.share.graphic.content,
                data.downtype.share.graphic.url,
                data.downtype.share.graphic.img)
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        if (never) XXPermissions
            .startPermissionActivity(activity, permissions)
    }
}
