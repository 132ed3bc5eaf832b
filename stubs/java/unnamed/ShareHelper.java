// Stand-in for the QQ app's SDK entry point (the SDK talks to the QQ app and is not served; the tree names it
// ShareHelper): a share hands the text of the share Bundle on to the system share sheet, and the share sheet's
// result, passed back through onActivityResultData, tells the callback how the share ended.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /** Request code of a share; the result comes back to the activity's onActivityResult with it. */
    public static final int REQUEST_QQ_SHARE = 10103;

    private static boolean permissionGranted;

    private ShareHelper() {
    }

    /** The app id and file-provider authority are for the QQ app, which is not there; nothing keeps them. */
    public static ShareHelper createInstance(String appId, Context context, String authority) {
        return new ShareHelper();
    }

    /** The user has agreed to the SDK's use of their data; until then no share is made. */
    public static void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, ShareCallback callback) {
        if (!permissionGranted) {
            callback.onError(new ErrorInfo(-1, "permission not granted", null));
            return;
        }
        List<String> parts = new ArrayList<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof CharSequence && !TextUtils.isEmpty((CharSequence) value)) parts.add(value.toString());
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", parts));
        try {
            activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_QQ_SHARE);
        } catch (ActivityNotFoundException e) {
            callback.onError(new ErrorInfo(-1, e.getMessage(), null));
        }
    }

    /** Tells the callback how the share sheet ended; false when the result is not a share's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, ShareCallback callback) {
        if (requestCode != REQUEST_QQ_SHARE) return false;
        if (callback == null) return true;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onComplete(data == null ? null : data.getExtras());
        }
        return true;
    }
}
