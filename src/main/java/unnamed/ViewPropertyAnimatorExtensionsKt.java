/*
 * Installs one listener on a ViewPropertyAnimator that forwards animation start and end to
 * optional Kotlin function callbacks, then returns the animator for chaining. The bridge method
 * turns mask bits into null callbacks before delegating to setListeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewPropertyAnimatorExtensionsKt {

public static final ViewPropertyAnimator setListeners(@NotNull ViewPropertyAnimator viewPropertyAnimator, @Nullable final Function1<? super Animator, Unit> onAnimationEnd, @Nullable final Function1<? super Animator,Unit> onAnimationStart) {
    // setListener replaces any listener set earlier on this animator, so only the callbacks from
    // the latest call fire. Cancel and repeat events fall through to the adapter's empty defaults.
    return viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(@Nullable Animator animator) {
            if (onAnimationEnd != null) {
                onAnimationEnd.invoke(animator);
            }
        }

        @Override public void onAnimationStart(@Nullable Animator animator) {
            if (onAnimationStart != null) {
                onAnimationStart.invoke(animator);
            }
        }
    });
}

// Default-argument bridge: a set bit in mask replaces the matching listener with null
public static ViewPropertyAnimator setListeners$default(ViewPropertyAnimator viewPropertyAnimator, Function1 onAnimationEnd, Function1 onAnimationStart, int mask, Object marker) {
    // Example: mask 1 keeps only onAnimationStart, and mask 3 clears both callbacks, leaving a
    // listener that reacts to nothing.
    return setListeners(viewPropertyAnimator, (mask & 1) != 0 ? null : onAnimationEnd, (mask & 2) != 0 ? null : onAnimationStart);
}
}
