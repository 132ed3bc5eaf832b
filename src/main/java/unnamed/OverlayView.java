package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.example.xlulibrary.Location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OverlayView {
    void setView(@Nullable View view);

    @Nullable
    View getView();

    void setBackgroundRes(@DrawableRes @Nullable Integer backgroundRes);

    void setBackgroundWithPadding(@DrawableRes @Nullable Integer background, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom);

    @Nullable
    Drawable getBackground();

    void setTextRes(@Nullable Integer textRes);

    @Nullable
    Integer getTextRes();

    void setText(@NotNull String text);

    @Nullable
    String getText();

    void setStyleRes(@StyleRes @Nullable Integer styleRes);

    void setLocation(@NotNull Location location);

    void show();

    void cancel();

    boolean isVisible();

    void setEnabled(boolean enabled);

    /**
     * Duration is a long, while setDelay takes an int.
     */
    void setDuration(long duration);

    long getDuration();

    void setListener(@Nullable ToastCallback listener);

    @Nullable
    ToastCallback getListener();

    void setDrawable(@Nullable Drawable drawable);

    int getOffset();

    void setGravity(int gravity);

    void setDelay(int postDelay);

    void setAlpha(float alpha);

    int getIndex();

    int getLayerIndex();

    void clear();
}
