package unnamed

/** Told when a toast has been removed from the window. */
interface ToastCallback {
    fun onDismiss()
}
