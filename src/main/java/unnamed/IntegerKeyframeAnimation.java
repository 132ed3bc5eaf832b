/*
 * Integer keyframe animation. A registered value callback supplies each value when it returns
 * non-null; otherwise the value is a linear interpolation between the keyframe's start and end at
 * the given progress. getValue and getIntValue both route through getIntValueAt.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    // Passes the interpolated progress of the current keyframe. getValue uses whatever progress
    // its caller supplies.
    return getIntValueAt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  public int getIntValueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
    // A keyframe missing either end value throws here, before any callback is consulted.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue, keyframeProgress, getCurrentKeyframeProgress(),
          getInterpolatedCurrentKeyframeProgress());
      if (value != null) {
        return value;
      }
    }

    // Example: start 10, end 30 and progress 0.5 give 20.
    return MathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getIntValueAt(keyframe, keyframeProgress);
  }
}
