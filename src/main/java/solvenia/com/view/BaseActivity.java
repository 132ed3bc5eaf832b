package solvenia.com.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;

import com.arialyy.aria.core.Aria;

import solvenia.com.App;
import solvenia.com.data.SettingsDataStore;
import solvenia.com.viewmodel.DataViewModel;

/**
 * Base of every screen: the injected settings, the app-wide config view model, the shared download state and the
 * small view helpers the screens call.
 */
public class BaseActivity extends Hilt_BaseActivity {
  public SettingsDataStore settingsDataStore;

  public static String userId;
  public static int lanzouType;
  public static String downloadPath = "";
  public static String downloadMethod = "";
  public static int downloadCount;
  public static boolean autoNext;
  public static boolean showImage;
  public static boolean autoSkip;
  private static String recordedTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlowLiveDataConversions.asLiveData(settingsDataStore.getTaskAnswer()).observe(this, BaseActivity::setUserId);
    FlowLiveDataConversions.asLiveData(settingsDataStore.getDownloadPath()).observe(this, path -> downloadPath = path);
    FlowLiveDataConversions.asLiveData(settingsDataStore.getDownloadMethod()).observe(this, method -> downloadMethod = method);
  }

  public SettingsDataStore getSettingsDataStore() {
    return settingsDataStore;
  }

  public DataViewModel getDataViewModel() {
    return ((App) getApplication()).getDataViewModel();
  }

  public static void setUserId(String id) {
    userId = id;
  }

  public int dpToPx(float dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  public void setRippleBackground(Context context, View view, int color, float radius) {
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(color);
    shape.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
    view.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), shape, null));
  }

  /** The text between the first start marker and the end marker after it, or null if either is absent. */
  public String extractBetween(String text, String start, String end) {
    int from = text.indexOf(start);
    if (from < 0) {
      return null;
    }
    from += start.length();
    int to = text.indexOf(end, from);
    return to < 0 ? null : text.substring(from, to);
  }

  public void setAutoNext(boolean enabled) {
    autoNext = enabled;
  }

  public void setShowImage(boolean enabled) {
    showImage = enabled;
  }

  public void setAutoSkip(boolean enabled) {
    autoSkip = enabled;
  }

  /** Starts an Aria download of url into the file target; the icon travels with the task for the download list. */
  public static void startDownload(String url, String icon, String target) {
    Aria.download(App.Companion.getContext()).load(url).setFilePath(target).setExtendField(icon).create();
  }

  public static void recordTitle(String title) {
    recordedTitle = title;
  }

  public static String getRecordedTitle() {
    return recordedTitle;
  }
}
