/*
 * Factory whose create wraps the request's source in a new Content and ignores the options.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentFactory implements Factory {

	@Nullable
	@Override
	public Object create(@NonNull Request request, @NonNull Options options) {
		return new Content(request.getSource());
	}

}
