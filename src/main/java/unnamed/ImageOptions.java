/*
 * Declares three Markwon Prop keys, named image-size, image-replacement-text-is-link and
 * image-destination, each created once as a static constant.
 */
package unnamed;

import io.noties.markwon.Prop;
import io.noties.markwon.image.ImageSize;

public abstract class ImageOptions {
    public static final Prop<ImageSize> SIZE = Prop.of("image-size");
    public static final Prop<Boolean> REPLACEMENT_TEXT_IS_LINK = Prop.of("image-replacement-text-is-link");
    public static final Prop<String> DESTINATION = Prop.of("image-destination");
}
