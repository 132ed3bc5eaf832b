package unnamed;

/**
 * Typed keys; each key's generic type fixes its value type.
 */
public abstract class ImageOptions {
    public static final RenderProperty<ImageDimensions> SIZE = RenderProperty.of("image-size");
    public static final RenderProperty<Boolean> REPLACEMENT_TEXT_IS_LINK = RenderProperty.of("image-replacement-text-is-link");
    public static final RenderProperty<String> DESTINATION = RenderProperty.of("image-destination");
}
