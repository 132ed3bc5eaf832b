package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends BaseKeyframeAnimation<DocumentData> {

  public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  /**
   * Text documents are not interpolated: the value switches from the start document to the end
   * document only when progress is exactly 1.
   */
  @Override public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (valueCallback != null) {
      // The callback never sees null. A missing end frame becomes Float.MAX_VALUE, and a missing
      // end value becomes the start value.
      return valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getInterpolatedCurrentKeyframeProgress());
    }

    // Without an end value, the start document is held for the whole keyframe.
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }

  /**
   * Takes a {@link ValueCallback} of {@link String} to be used as the text for text layers.
   *
   * For more control over text, use {@link #setValueCallback(ValueCallback)} with a
   * {@link ValueCallback} of {@link DocumentData}.
   */
  public void setStringValueCallback(final ValueCallback<String> stringValueCallback) {
    // One FrameInfo and one DocumentData are reused on every frame, so each call overwrites the
    // object returned by the previous call.
    final FrameInfo<String> stringFrameInfo = new FrameInfo<>();
    final DocumentData documentData = new DocumentData();
    super.setValueCallback(new ValueCallback<DocumentData>() {
      @Override
      public DocumentData getValue(
          FrameInfo<DocumentData> frameInfo) {
        stringFrameInfo.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(),
            frameInfo.getStartKeyframe().text, frameInfo.getEndKeyframe().text,
            frameInfo.getLinearKeyframeProgress(),
            frameInfo.getInterpolatedKeyframeProgress(),
            frameInfo.getOverallProgress());
        String newValue = stringValueCallback.getValue(stringFrameInfo);

        // Add a reference to the desired value and keep the rest of the document data the same.
        DocumentData docData = frameInfo.getInterpolatedKeyframeProgress() == 1f ?
            frameInfo.getEndKeyframe() : frameInfo.getStartKeyframe();
        // Only the text is replaced. Every other field is copied from the keyframe document chosen
        // above.
        documentData.set(newValue,
            docData.fontName, docData.size, docData.justification, docData.tracking, docData.lineHeight, docData.baselineShift, docData.color,
            docData.strokeColor, docData.strokeWidth, docData.strokeOverFill, docData.boxPosition, docData.boxSize);
        return documentData;
      }
    });
  }
}
