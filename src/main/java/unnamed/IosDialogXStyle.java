package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.style.views.ProgressView;

/**
 * Supplies the style objects, layouts, colors and animations for this dialog look. Every getter
 * builds a new object on each call, so callers never share one. The nested style classes are inner
 * classes, not static, so they need an enclosing IosDialogXStyle instance, from which they call
 * dpToPx.
 */
public class IosDialogXStyle extends DialogXStyle {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static IosDialogXStyle create() {
        return new IosDialogXStyle();
    }

    @Override
    public a e() {
        return new BackgroundStyle();
    }

    @Override
    public b f() {
        return new BottomMenuStyle();
    }

    @Override
    public c g() {
        return new ButtonStyleLeftRight();
    }

    @Override
    public e h() {
        return new ButtonStyleThree();
    }

    @Override
    public f i() {
        return new WaitStyle();
    }

    @Override
    public d j() {
        return new PopMenuStyle();
    }

    @Override
    public PopNotificationSettings k() {
        return new PopNotificationStyle();
    }

    @Override
    public PopTipSettings l() {
        return new PopTipStyle();
    }

    @Override
    public int[] c() {
        // Each call allocates a new array, so a caller that changes it affects no one else. o()
        // returns this same sequence reversed; keep the two in step if either changes.
        return new int[]{2, 5, 3, 5, 1};
    }

    @Override
    public int[] o() {
        return new int[]{1, 5, 3, 5, 2};
    }

    @Override
    public int a() {
        return R.anim.anim_dialogx_ios_enter;

    }

    @Override
    public int b() {
        return 0;
    }

    /**
     * Picks the light or dark layout from the flag; the other overrides taking isLight work the
     * same way.
     */
    @Override
    public int d(boolean isLight) {
        return isLight ? R.layout.layout_dialogx_ios : R.layout.layout_dialogx_ios_dark;
    }

    @Override
    public int m(boolean isLight) {
        return isLight ? R.color.dialogxIOSSplitLight : R.color.dialogxIOSSplitDark;
    }

    @Override
    public int n() {
        return 1;
    }

    // Converts dp to pixels using the system display density, rounded to the nearest pixel.
    public final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel only for non-negative input.
        // Example: 15 dp at density 1.5 gives 22.5 + 0.5 = 23; at density 2.625 it gives 39.375 +
        // 0.5 = 39.875, which truncates to 39. Negative dp truncates toward zero instead. The
        // density comes from Resources.getSystem(), so a per-Context density override is not seen.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public class WaitStyle extends DialogXStyle.f {

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public int b(boolean isLight) {
            return isLight ? R.color.dialogxIOSWaitBkgDark : R.color.dialogxIOSWaitBkgLight;
        }

        @Override
        public int c() {
            return -1;
        }

        @Override
        public int d(boolean isLight) {
            return 0;
        }

        /**
         * Returns the same layout for both themes; the flag is ignored.
         */
        @Override
        public int e(boolean isLight) {
            return R.layout.layout_dialogx_wait_ios;
        }

        @Override
        public ProgressIndicator f(Context context, boolean isLight) {
            return new ProgressView(context).p(isLight);
        }
    }

    public class BackgroundStyle extends a {

        @Override
        public boolean a() {
            return true;
        }

        /**
         * Recomputed on every call, so a density read happens each time; PopMenuStyle repeats this
         * same 15 dp value and must be changed with it.
         */
        @Override
        public int b() {
            return dpToPx(15);
        }

        @Override
        public int c(boolean isLight) {
            return isLight ? R.color.dialogxIOSBkgLight : R.color.dialogxIOSBkgDark;
        }
    }

    public class ButtonStyleLeftRight extends c {

        @Override
        public int a(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_left_light : R.drawable.button_dialogx_ios_left_night;
        }

        /**
         * Only index 1 gets the bottom drawable; every other index, including negative ones, gets
         * the right drawable. The a and c methods ignore the index.
         */
        @Override
        public int b(int index, boolean isLight) {
            if (index == 1) {
                return isLight ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;
            } else {
                return isLight ? R.drawable.button_dialogx_ios_right_light : R.drawable.button_dialogx_ios_right_night;
            }
        }

        @Override
        public int c(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }
    }

    public class ButtonStyleThree extends e {

        /**
         * None of the three methods reads the index, and b and c return identical drawables.
         */
        @Override
        public int a(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;
        }

        @Override
        public int b(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }

        @Override
        public int c(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }
    }

    public class BottomMenuStyle extends b {

        @Override
        public float a() {
            return 0;
        }

        @Override
        public int b(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_bottom_ios : R.layout.layout_dialogx_bottom_ios_dark;
        }

        @Override
        public int c(boolean isLight) {
            return isLight ? R.drawable.rect_dialogx_ios_menu_split_divider : R.drawable.rect_dialogx_ios_menu_split_divider_night;
        }

        /**
         * Returns 1 for both themes.
         */
        @Override
        public int d(boolean isLight) {
            return 1;
        }

        /**
         * index 0 is tested before total - 1, so a one-item menu gets the top layout (or the
         * center one when there is a title), never the bottom one. When there is a title, the
         * first item uses the center layout, not the top one. Any index that is neither first nor
         * last, including one out of range, falls through to the center layout.
         */
        @Override
        public int e(boolean isLight, int index, int total, boolean hasTitle) {
            if (isLight) {
                if (index == 0) {
                    return hasTitle ? R.layout.item_dialogx_ios_bottom_menu_center_light : R.layout.item_dialogx_ios_bottom_menu_top_light;
                } else if (index == total - 1) {
                    return R.layout.item_dialogx_ios_bottom_menu_bottom_light;
                } else {
                    return R.layout.item_dialogx_ios_bottom_menu_center_light;
                }
            } else {
                if (index == 0) {
                    return hasTitle ? R.layout.item_dialogx_ios_bottom_menu_center_dark : R.layout.item_dialogx_ios_bottom_menu_top_dark;
                } else if (index == total - 1) {
                    return R.layout.item_dialogx_ios_bottom_menu_bottom_dark;
                } else {
                    return R.layout.item_dialogx_ios_bottom_menu_center_dark;
                }
            }
        }

        @Override
        public int f(boolean isLight) {
            return isLight ? R.color.dialogxIOSBlue : R.color.dialogxIOSBlueDark;
        }

        @Override
        public int g(boolean isLight, boolean hasTitle) {
            return 0;
        }

        @Override
        public int h(boolean isLight, boolean hasTitle) {
            return 0;
        }

        @Override
        public int i(boolean isLight) {
            return 0;
        }

        @Override
        public boolean j(boolean isLight) {
            return true;
        }

        @Override
        public boolean k() {
            return false;
        }
    }

    public class PopMenuStyle extends d {

        @Override
        public int a() {
            return R.color.black20;
        }

        /**
         * Builds a new anonymous object per call with the same values as BackgroundStyle; the two
         * are not shared, so edits must be made in both.
         */
        @Override
        public a b() {
            return new a() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public int b() {
                    return dpToPx(15);
                }

                @Override
                public int c(boolean isLight) {
                    return isLight ? R.color.dialogxIOSBkgLight : R.color.dialogxIOSBkgDark;
                }
            };
        }

        @Override
        public int c(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_popmenu_ios : R.layout.layout_dialogx_popmenu_ios_dark;
        }

        @Override
        public int d(boolean isLight) {
            return isLight ? R.drawable.rect_dialogx_ios_menu_split_divider : R.drawable.rect_dialogx_ios_menu_split_divider_night;
        }

        @Override
        public int e(boolean isLight) {
            return 1;
        }

        /**
         * Same order of checks as the bottom-menu items: a one-item list gets the top drawable.
         * hasTitle and the order of checks decide nothing beyond that here, because hasTitle is
         * never read.
         */
        @Override
        public int f(boolean isLight, int index, int total, boolean hasTitle) {
            if (isLight) {
                if (index == 0) {
                    return R.drawable.button_dialogx_ios_top_light;
                } else if (index == total - 1) {
                    return R.drawable.button_dialogx_ios_bottom_light;
                } else {
                    return R.drawable.button_dialogx_ios_center_light;
                }
            } else {
                if (index == 0) {
                    return R.drawable.button_dialogx_ios_top_night;
                } else if (index == total - 1) {
                    return R.drawable.button_dialogx_ios_bottom_night;
                } else {
                    return R.drawable.button_dialogx_ios_center_night;
                }
            }
        }

        @Override
        public int g(boolean isLight) {
            return isLight ? R.layout.item_dialogx_ios_popmenu_light : R.layout.item_dialogx_ios_popmenu_dark;
        }

        @Override
        public int h(boolean isLight) {
            return 0;
        }

        @Override
        public int i(boolean isLight) {
            return 0;
        }

        @Override
        public int j() {
            return 0;
        }

        @Override
        public boolean k(boolean isLight) {
            return false;
        }
    }

    public class PopTipStyle extends DialogXStyle.PopTipSettings {

        @Override
        public ALIGN a() {
            return ALIGN.TOP;
        }

        @Override
        public boolean h() {
            return false;
        }

        /**
         * Enter and exit animations ignore the theme flag.
         */
        @Override
        public int e(boolean isLight) {
            return R.anim.anim_dialogx_ios_top_enter;
        }

        @Override
        public int f(boolean isLight) {
            return R.anim.anim_dialogx_ios_top_exit;
        }

        @Override
        public int g(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_poptip_ios : R.layout.layout_dialogx_poptip_ios_dark;
        }
    }

    public class PopNotificationStyle extends DialogXStyle.PopNotificationSettings {
        @Override
        public ALIGN a() {
            return ALIGN.TOP;
        }

        @Override
        public a b() {
            return new a() {
                @Override
                public boolean a() {
                    return true;
                }

                // Uses 18 dp, unlike the 15 dp used by the other backgrounds in this class.
                @Override
                public int b() {
                    return dpToPx(18);
                }

                @Override
                public int c(boolean isLight) {
                    return isLight ? R.color.dialogxIOSNotificationBkgLight : R.color.dialogxIOSNotificationBkgDark;
                }
            };
        }

        /**
         * These animations come from DialogXBaseR, not R, and are the same for both themes.
         */
        @Override
        public int f(boolean isLight) {
            return DialogXBaseR.anim.anim_dialogx_notification_enter;
        }

        @Override
        public int g(boolean isLight) {
            return DialogXBaseR.anim.anim_dialogx_notification_exit;
        }

        @Override
        public int h(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_popnotification_ios : R.layout.layout_dialogx_popnotification_ios_dark;
        }

        @Override
        public boolean i() {
            return false;
        }
    }
}
