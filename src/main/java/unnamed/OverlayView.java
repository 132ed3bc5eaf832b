package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.example.xlulibrary.Location;

public interface OverlayView {
    void setView(@MaybeNull View view);

    @MaybeNull
    View getView();

    void setBackgroundRes(@DrawableRes @MaybeNull Integer backgroundRes);

    void setBackgroundWithPadding(@DrawableRes @MaybeNull Integer background, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom);

    @MaybeNull
    Drawable getBackground();

    void setTextRes(@MaybeNull Integer textRes);

    @MaybeNull
    Integer getTextRes();

    void setText(@NotNull String text);

    @MaybeNull
    String getText();

    void setStyleRes(@StyleRes @MaybeNull Integer styleRes);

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

    void setListener(@MaybeNull ToastCallback listener);

    @MaybeNull
    ToastCallback getListener();

    void setDrawable(@MaybeNull Drawable drawable);

    int getOffset();

    void setGravity(int gravity);

    void setDelay(int postDelay);

    void setAlpha(float alpha);

    int getIndex();

    int getLayerIndex();

    void clear();
}
