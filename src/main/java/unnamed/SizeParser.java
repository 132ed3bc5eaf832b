package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Map;

/**
 * Parses a width and height from a given {@code Map<String, String>}.
 *
 * <p>The "width" and "height" values are read from the "style" value first and then from the
 * "width" and "height" keys.
 */
public class SizeParser implements ImageHandler.ImageSizeParser {
    public final InlineStyleParser styleParser;

    public SizeParser(@NonNull InlineStyleParser inlineStyleParser) {
        styleParser = inlineStyleParser;
    }

    /**
     * Returns null only when neither the style nor the attributes yield a dimension. Either side
     * of the result may be null.
     */
    @Override
    public ImageSize parseSize(@NonNull Map<String, String> map) {
        ImageSize.Dimension width = null;
        ImageSize.Dimension height = null;

        // Styles take priority, so they are checked first.
        String style = map.get("style");
        if (!TextUtils.isEmpty(style)) {
            // A later style property overwrites an earlier one until both sides are found.
            for (StyleProperty property : styleParser.parse(style)) {
                String name = property.key();
                if ("width".equals(name)) {
                    width = parseDimension(property.value());
                } else if ("height".equals(name)) {
                    height = parseDimension(property.value());
                }
                if (width != null && height != null) {
                    break;
                }
            }
        }

        // Both found in the style, so the width and height attributes are never read.
        if (width != null && height != null) {
            return new ImageSize(width, height);
        }

        // Attributes only fill the sides the style left null.
        if (width == null) {
            width = parseDimension(map.get("width"));
        }

        if (height == null) {
            height = parseDimension(map.get("height"));
        }

        if (width != null || height != null) {
            return new ImageSize(width, height);
        } else {
            return null;
        }
    }

    /**
     * Returns the float length of the dimension and the unit, if present.
     *
     * <p>If no unit is present, returns a value with a null unit.
     */
    @Nullable
    @VisibleForTesting
    public ImageSize.Dimension parseDimension(@Nullable String dimension) {
        if (TextUtils.isEmpty(dimension)) {
            return null;
        }
        // Scans back to the last digit, and everything after it is the unit. "100px" gives 100
        // with "px". "50" gives 50 with a null unit. "1.5em" gives 1.5 with "em".
        int length = dimension.length();
        int lastDigit = length - 1;
        while (lastDigit > -1) {
            char ch = dimension.charAt(lastDigit);
            if (Character.isDigit(ch)) {
                break;
            }
            lastDigit--;
        }
        try {
            // With no digits at all, lastDigit is -1 and the number part is empty. That throws and
            // yields null, as does any non-numeric prefix such as "abc5".
            float value = Float.parseFloat(dimension.substring(0, lastDigit + 1));
            String unit = lastDigit == length - 1 ? null : dimension.substring(lastDigit + 1, length);
            return new ImageSize.Dimension(value, unit);
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
