/*
 * Immutable description of a gradient fill that builds a GradientFillContent to draw it. It holds
 * the gradient type, fill rule, colors, start and end points, opacity, optional highlight settings
 * and a hidden flag. Every field is set once in the constructor and read through public final
 * fields or getters.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientFill implements ContentModel {

    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableGradientColorValue gradientColor;
    public final AnimatablePoint startPoint;
    public final AnimatablePoint endPoint;
    public final AnimatableIntegerValue opacity;
    public final String name;
    /**
     * May be null, so any code reading it must check before use; the same holds for highlightAngle
     * below.
     */
    @Nullable
    public final AnimatableFloatValue highlightLength;
    @Nullable
    public final AnimatableFloatValue highlightAngle;
    public final boolean hidden;


    /**
     * Parameter order differs from field order: opacity comes before startPoint and endPoint, so
     * positional callers must pass it fifth.
     */
    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity, AnimatablePoint startPoint, AnimatablePoint endPoint,
                        AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle,
                        boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.startPoint = startPoint;
        this.opacity = opacity;
        this.endPoint = endPoint;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable lottieDrawable, Composition baseLayer, BaseLayer layer) {
        // Hands the Composition argument (named baseLayer) and the layer through unchanged,
        // together with this model, so the content reads its settings from these fields.
        return new GradientFillContent(lottieDrawable, baseLayer, layer, this);
    }

    public AnimatablePoint getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public AnimatablePoint getStartPoint() {
        return startPoint;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public boolean isHidden() {
        return hidden;
    }
}
