/*
 * Contract for an overlay that callers configure and then show or end. Content is a custom View,
 * text, icon, background, style and animation resources. Placement is a Location, x, y and
 * gravity. Duration, alpha, cancelability and a ToastCallback listener can also be set; cancel or
 * clear ends it.
 */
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

    /**
     * Resource ids are boxed Integers, so null can be passed as the Nullable annotation permits.
     */
    void setBackgroundRes(@DrawableRes @Nullable Integer backgroundRes);

    /**
     * The four padding values come in start, top, end, bottom order.
     */
    void setIconWithPadding(@DrawableRes @Nullable Integer icon, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom);

    @Nullable
    Drawable getBackground();

    void setAnimStyle(@Nullable Integer animStyle);

    @Nullable
    Integer getAnimStyle();

    void setText(@NotNull String text);

    @Nullable
    String getText();

    void setStyleRes(@StyleRes @Nullable Integer styleRes);

    void setLocation(@NotNull Location location);

    void show();

    void cancel();

    boolean isCancelable();

    void setCancelable(boolean cancelable);

    void setDuration(long duration);

    long getDuration();

    void setListener(@Nullable ToastCallback listener);

    @Nullable
    ToastCallback getListener();

    void setDrawable(@Nullable Drawable drawable);

    int getGravity();

    void setY(int y);

    void setX(int x);

    void setAlpha(float alpha);

    int getY();

    int getX();

    void clear();
}
