/*
 * Wraps a list of point keyframes and turns it into a keyframe animation. createAnimation looks
 * only at the first keyframe to choose between a point animation and a path animation. isStatic
 * reports a single unchanging value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatablePointValue implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // An empty list throws IndexOutOfBoundsException here. Only the first keyframe decides, so
        // a static first keyframe followed by moving ones still gets a PointKeyframeAnimation.
        if (this.keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(this.keyframes);
        } else {
            return new PathKeyframeAnimation(this.keyframes);
        }
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }
}
