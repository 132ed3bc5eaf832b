/*
 * Enlarges a view to 1.5 times its size by animating scaleX and scaleY together, with the
 * inherited duration set to 200.
 */
package unnamed;

import android.view.View;

public class ScaleTransition extends BaseViewAnimator {

    public ScaleTransition() {
        duration = 200L;
    }

    @Override
    public void createAnimator(View v) {
        animatorSet.playTogether(Animators.ofFloat(v, "scaleX", 1f, 1.5f), Animators.ofFloat(v, "scaleY", 1f, 1.5f));
    }
}
