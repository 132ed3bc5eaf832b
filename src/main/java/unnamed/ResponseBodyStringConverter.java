package unnamed;

import androidx.annotation.NonNull;

/**
 * Converts the value to a String with its {@code toString()}.
 */
public final class ResponseBodyStringConverter
    implements Converter<okhttp3.h, String> {
  @Override
  public @NonNull String convert(@NonNull okhttp3.h value, @NonNull ConversionContext context) {
    // The result is whatever toString returns for the value. The context is not used.
    return value.toString();
  }
}
