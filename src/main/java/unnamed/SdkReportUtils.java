/*
 * Creates report lists and deletes the report database through the application context.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SdkReportUtils {

	public static void recordEvent(final String event) {}

	public static List<Serializable> newReportList(String key) {
		// Each call builds a fresh synchronized list, so callers may append to it from several
		// threads.
		return Collections.synchronizedList(new ArrayList<Serializable>());
	}

	public static void recordEventWithData(String event, List<Serializable> data) {}


	public static void deleteSdkReportDatabase() {
		Context context = AppContextProvider.getContext();
		// Without an application context, the delete is skipped silently.
		if (context == null) return;
		context.deleteDatabase("sdk_report.db");
	}
}
