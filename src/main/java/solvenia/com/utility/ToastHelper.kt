/*
 * Shows short messages at the top of the screen through ToastManager, with one Lottie animation
 * for each outcome: info, success, failure and error. Each show method builds a new toast on every
 * call and shows the message at once, while setDefaults hands shared settings to ToastManager in a
 * separate step.
 */
package solvenia.com.utility

import com.example.xlulibrary.Location
import kotlin.jvm.JvmStatic
import unnamed.R
import unnamed.ToastManager

class ToastHelper {

    /**
     * JvmStatic lets Java code call these as ToastHelper.showInfo(...) rather than through
     * Companion.
     */
    companion object {
        // Applies the default toast settings; nothing is shown here.
        @JvmStatic
        fun setDefaults() {
            // The show methods pass location and style again, with a narrower 0.8 width ratio, to
            // create, so what they take from these defaults depends on ToastManager.
            ToastManager.setDefaults(
                offsetX = 0,
                offsetY = 50,
                duration = 3500L,
                location = Location.TOP,
                maxWidthRatio = 1.0f,
                animStyle = R.style.ToastAnim_MIUI
            )
        }

        @JvmStatic
        fun showInfo(message: String) {
            // All four show methods are identical except for the Lottie resource they pass.
            ToastManager
                .create(
                    maxWidthRatio = 0.8f,
                    animStyle = R.style.ToastAnim_MIUI,
                    location = Location.TOP,
                    lottieRes = R.raw.toast_lottie_info
                )
                .show(message)
        }

        @JvmStatic
        fun showSuccess(message: String) {
            ToastManager
                .create(
                    maxWidthRatio = 0.8f,
                    animStyle = R.style.ToastAnim_MIUI,
                    location = Location.TOP,
                    lottieRes = R.raw.toast_lottie_success
                )
                .show(message)
        }

        @JvmStatic
        fun showFailure(message: String) {
            ToastManager
                .create(
                    maxWidthRatio = 0.8f,
                    animStyle = R.style.ToastAnim_MIUI,
                    location = Location.TOP,
                    lottieRes = R.raw.toast_lottie_fail
                )
                .show(message)
        }

        @JvmStatic
        fun showError(message: String) {
            ToastManager
                .create(
                    maxWidthRatio = 0.8f,
                    animStyle = R.style.ToastAnim_MIUI,
                    location = Location.TOP,
                    lottieRes = R.raw.toast_lottie_error
                )
                .show(message)
        }
    }
}
