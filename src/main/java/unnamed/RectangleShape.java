/*
 * Immutable model of a rectangle with animatable position, size and corner radius plus a hidden
 * flag. It builds a RectangleContent to draw it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloatValue cornerRadius;
    public final boolean hidden;

    public RectangleShape(
            String name,
            AnimatableValue<PointF, PointF> position,
            AnimatableValue<PointF, PointF> size,
            AnimatableFloatValue cornerRadius,
            boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(
            LottieDrawable lottieDrawable, Composition layer, BaseLayer compositionLayer) {
        return new RectangleContent(lottieDrawable, compositionLayer, this);
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // Only position and size are printed; name, corner radius and the hidden flag are left
        // out, giving "RectangleShape{position=..., size=...}".
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
