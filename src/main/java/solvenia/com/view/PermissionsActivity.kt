package solvenia.com.view

import android.Manifest
import android.os.Bundle
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import solvenia.com.databinding.ActivityPermissionsBinding

/** Asks for the storage and notification permissions App checks at start; closes once both are granted. */
class PermissionsActivity : BaseActivity() {
    private lateinit var binding: ActivityPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { finish() }
        binding.fileButton.setOnClickListener {
            request(it, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        binding.noticeButton.setOnClickListener { request(it, Manifest.permission.POST_NOTIFICATIONS) }
    }

    private fun request(button: View, first: String, second: String? = null) {
        val request = XXPermissions.with(this).permission(first)
        if (second != null) request.permission(second)
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                button.isEnabled = !allGranted
                if (!binding.fileButton.isEnabled && !binding.noticeButton.isEnabled) finish()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) XXPermissions.startPermissionActivity(this@PermissionsActivity, permissions)
            }
        })
    }
}
