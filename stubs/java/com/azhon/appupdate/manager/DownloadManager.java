// Stand-in for AppUpdate's DownloadManager (library not served): when the offered version code is newer than the
// installed one (or none is given), download() asks the user in a dialog on the activity's UI thread (no way out
// of it when the upgrade is forced) and hands the apk's download on to Aria. The notification settings (smallIcon,
// showNotification, showBgdToast, jumpInstallPage, enableLog, showNewerToast) are kept but not acted on: Aria shows
// no notification of its own.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import com.arialyy.aria.core.Aria;
import java.io.File;

public class DownloadManager {

    private final Builder b;

    private DownloadManager(Builder b) {
        this.b = b;
    }

    public void download() {
        b.activity.runOnUiThread(this::offerDownload);
    }

    private void offerDownload() {
        if (b.apkVersionCode == Integer.MIN_VALUE) {
            startDownload();
            return;
        }
        if (b.apkVersionCode <= installedVersionCode()) return;
        String message = b.apkDescription == null ? "" : b.apkDescription;
        if (!TextUtils.isEmpty(b.apkSize)) message = message + "\n" + b.apkSize;
        AlertDialog.Builder dialog = new AlertDialog.Builder(b.activity)
                .setTitle(b.apkVersionName)
                .setMessage(message)
                .setCancelable(!b.forcedUpgrade)
                .setPositiveButton(android.R.string.ok, (d, w) -> startDownload());
        if (!TextUtils.isEmpty(b.buttonName)) {
            dialog.setNeutralButton(b.buttonName, (d, w) ->
                    b.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.buttonUrl))));
        }
        if (!b.forcedUpgrade) dialog.setNegativeButton(android.R.string.cancel, null);
        AlertDialog shown = dialog.show();
        if (b.dialogButtonTextColor != -1) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = shown.getButton(which);
                if (button != null) button.setTextColor(b.dialogButtonTextColor);
            }
        }
    }

    private void startDownload() {
        // Unlike AppUpdate, which installs the finished apk itself when jumpInstallPage is set,
        // this stub only creates an Aria task for the file in the external cache folder, or in the
        // internal cache when there is none. Nothing opens the installer afterwards.
        File dir = b.activity.getExternalCacheDir() != null ? b.activity.getExternalCacheDir() : b.activity.getCacheDir();
        Aria.download(b.activity).load(b.apkUrl).setFilePath(new File(dir, b.apkName).getPath()).create();
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = b.activity.getPackageManager().getPackageInfo(b.activity.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static class Builder {
        final Activity activity;
        String apkUrl;
        String apkName;
        String buttonName;
        String buttonUrl;
        int smallIcon = -1;
        boolean showNewerToast;
        int apkVersionCode = Integer.MIN_VALUE;
        String apkVersionName;
        String apkSize;
        String apkDescription;
        boolean enableLog = true;
        boolean jumpInstallPage = true;
        int dialogButtonTextColor = -1;
        boolean showNotification = true;
        boolean showBgdToast = true;
        boolean forcedUpgrade;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** Text of the dialog's extra button (no setter of that name in the library's Builder: the app's fork). */
        public Builder buttonName(String buttonName) {
            this.buttonName = buttonName;
            return this;
        }

        /** Page the extra button opens (no setter of that name in the library's Builder: the app's fork). */
        public Builder buttonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder showNewerToast(boolean showNewerToast) {
            this.showNewerToast = showNewerToast;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder jumpInstallPage(boolean jumpInstallPage) {
            this.jumpInstallPage = jumpInstallPage;
            return this;
        }

        public Builder dialogButtonTextColor(int color) {
            this.dialogButtonTextColor = color;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder showBgdToast(boolean showBgdToast) {
            this.showBgdToast = showBgdToast;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
