/*
 * Supplies a DialogX look built from pairs of light and dark resources. The outer class answers
 * the top-level questions: dialog layout, enter and exit animations, split colour and width, and
 * button order. Each override...Res or ...Settings method returns a new instance of an inner class
 * that answers the questions for one dialog type. Many methods pick between two ids with isLight,
 * so light and dark variants must be added or renamed together. The inner classes are not static,
 * so each instance carries a reference to the IosDialogXStyle that made it, which BackgroundStyle
 * and both anonymous blur settings use to call dpToPx; no class declares fields, so call order
 * does not matter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.interfaces.ProgressViewInterface;
import com.kongzue.dialogx.style.views.ProgressView;

public class IosDialogXStyle extends DialogXStyle {
    /**
     * Static factory equivalent to the public no-argument constructor; each call returns a new
     * instance.
     */
    public static IosDialogXStyle create() {
        return new IosDialogXStyle();
    }

    @Override
    public BlurBackgroundSetting messageDialogBlurSettings() {
        return new BackgroundStyle();
    }

    @Override
    public BottomDialogRes overrideBottomDialogRes() {
        return new BottomMenuStyle();
    }

    @Override
    public HorizontalButtonRes overrideHorizontalButtonRes() {
        return new ButtonStyleLeftRight();
    }

    @Override
    public VerticalButtonRes overrideVerticalButtonRes() {
        return new ButtonStyleTopBottom();
    }

    @Override
    public WaitTipRes overrideWaitTipRes() {
        return new WaitStyle();
    }

    @Override
    public PopMenuSettings popMenuSettings() {
        return new PopMenuStyle();
    }

    @Override
    public PopNotificationSettings popNotificationSettings() {
        return new PopNotificationStyle();
    }

    @Override
    public PopTipSettings popTipSettings() {
        return new PopTipStyle();
    }

    @Override
    public int[] horizontalButtonOrder() {
        // Each call allocates a new array, so a caller that changes it affects no one else. verticalButtonOrder()
        // returns this same sequence reversed; keep the two in step if either changes.
        return new int[]{2, 5, 3, 5, 1};
    }

    @Override
    public int[] verticalButtonOrder() {
        return new int[]{1, 5, 3, 5, 2};
    }

    @Override
    public int enterAnimResId() {
        return R.anim.anim_dialogx_ios_enter;

    }

    @Override
    public int exitAnimResId() {
        // Returns 0, Android's null resource id (Resources.ID_NULL), instead of an exit animation
        // id, whereas enterAnimResId names an actual animation.
        return 0;
    }

    @Override
    public int layout(boolean isLight) {
        return isLight ? R.layout.layout_dialogx_ios : R.layout.layout_dialogx_ios_dark;
    }

    @Override
    public int splitColorRes(boolean isLight) {
        return isLight ? R.color.dialogxIOSSplitLight : R.color.dialogxIOSSplitDark;
    }

    @Override
    public int splitWidthPx() {
        // Returned as a bare 1 without going through dpToPx, unlike the blur radii, which are
        // scaled by density.
        return 1;
    }

    // Converts dp to pixels using the system display density, rounded to the nearest pixel.
    public final int dpToPx(float dp) {
        // Resources.getSystem() gives the system-wide display metrics, not those of any Context,
        // so per-Context density overrides are ignored. Adding 0.5 before the int cast rounds half
        // up for non-negative products. At density 2.75, dpToPx(15) is 41.25 + 0.5 = 41.75,
        // truncated to 41, and dpToPx(18) is 49.5 + 0.5 = 50.0, giving 50.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public class WaitStyle extends DialogXStyle.WaitTipRes {

        @Override
        public boolean blurBackground() {
            return true;
        }

        @Override
        public int overrideBackgroundColorRes(boolean isLight) {
            // Light mode maps to dialogxIOSWaitBkgDark and dark mode to dialogxIOSWaitBkgLight, so
            // here the colour name does not follow isLight as it does in the other choices in this
            // file.
            return isLight ? R.color.dialogxIOSWaitBkgDark : R.color.dialogxIOSWaitBkgLight;
        }

        @Override
        public int overrideRadiusPx() {
            return -1;
        }

        @Override
        public int overrideTextColorRes(boolean isLight) {
            // Returns 0, the null resource id, as do the selection image, multi-selection image
            // and selection background hooks of the bottom menu and the text colour and selection
            // background of the pop menu.
            return 0;
        }

        @Override
        public int overrideWaitLayout(boolean isLight) {
            return R.layout.layout_dialogx_wait_ios;
        }

        @Override
        public ProgressViewInterface overrideWaitView(Context context, boolean isLight) {
            // Builds a new ProgressView from the caller's Context on every call and passes isLight
            // to setLightMode.
            return new ProgressView(context).setLightMode(isLight);
        }
    }

    /**
     * Blur settings for message dialogs: a blurred background with a 15 dp corner radius.
     * PopMenuStyle's anonymous blur settings repeat these three answers exactly, so a change made
     * here is not picked up there and must be made in both places.
     */
    public class BackgroundStyle extends BlurBackgroundSetting {

        @Override
        public boolean blurBackground() {
            return true;
        }

        @Override
        public int blurBackgroundRoundRadiusPx() {
            return dpToPx(15);
        }

        @Override
        public int blurForwardColorRes(boolean isLight) {
            return isLight ? R.color.dialogxIOSBkgLight : R.color.dialogxIOSBkgDark;
        }
    }

    public class ButtonStyleLeftRight extends HorizontalButtonRes {

        @Override
        public int overrideHorizontalCancelButtonBackgroundRes(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_left_light : R.drawable.button_dialogx_ios_left_night;
        }

        /**
         * Only index 1 gets the bottom drawable; every other index, including negative ones, gets
         * the right drawable. The cancel and other-button methods ignore the index.
         */
        @Override
        public int overrideHorizontalOkButtonBackgroundRes(int index, boolean isLight) {
            // For example, index 0 in light mode yields button_dialogx_ios_right_light and index 1
            // yields button_dialogx_ios_bottom_light.
            if (index == 1) {
                return isLight ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;
            } else {
                return isLight ? R.drawable.button_dialogx_ios_right_light : R.drawable.button_dialogx_ios_right_night;
            }
        }

        @Override
        public int overrideHorizontalOtherButtonBackgroundRes(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }
    }

    public class ButtonStyleTopBottom extends VerticalButtonRes {

        /**
         * None of the three methods reads the index, and the ok and other-button methods return identical drawables.
         */
        @Override
        public int overrideVerticalCancelButtonBackgroundRes(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;
        }

        @Override
        public int overrideVerticalOkButtonBackgroundRes(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }

        @Override
        public int overrideVerticalOtherButtonBackgroundRes(int index, boolean isLight) {
            return isLight ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }
    }

    public class BottomMenuStyle extends BottomDialogRes {

        @Override
        public float overrideBottomDialogMaxHeight() {
            return 0;
        }

        @Override
        public int overrideDialogLayout(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_bottom_ios : R.layout.layout_dialogx_bottom_ios_dark;
        }

        @Override
        public int overrideMenuDividerDrawableRes(boolean isLight) {
            return isLight ? R.drawable.rect_dialogx_ios_menu_split_divider : R.drawable.rect_dialogx_ios_menu_split_divider_night;
        }

        @Override
        public int overrideMenuDividerHeight(boolean isLight) {
            return 1;
        }

        @Override
        public int overrideMenuItemLayout(boolean isLight, int index, int total, boolean hasTitle) {
            // Chooses an item layout from the item's position. Index 0 gets top, or center when
            // hasTitle is set; the last index gets bottom; anything else gets center. The index ==
            // 0 test runs first, so with total 1 the lone item gets top (or center with a title),
            // never bottom. For total 3 without a title, indexes 0, 1 and 2 give top, center and
            // bottom, and an index outside 0 to total-1 falls through to center.
            if (isLight) {
                if (index == 0) {
                    return hasTitle ? R.layout.item_dialogx_ios_bottom_menu_center_light : R.layout.item_dialogx_ios_bottom_menu_top_light;
                } else if (index == total - 1) {
                    return R.layout.item_dialogx_ios_bottom_menu_bottom_light;
                } else {
                    return R.layout.item_dialogx_ios_bottom_menu_center_light;
                }
            } else {
                // The dark branch applies the same position rules with the _dark layouts, so both
                // branches must change together.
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
        public int overrideMenuTextColor(boolean isLight) {
            return isLight ? R.color.dialogxIOSBlue : R.color.dialogxIOSBlueDark;
        }

        @Override
        public int overrideMultiSelectionImage(boolean isLight, boolean hasTitle) {
            return 0;
        }

        @Override
        public int overrideSelectionImage(boolean isLight, boolean hasTitle) {
            return 0;
        }

        @Override
        public int overrideSelectionMenuBackgroundColor(boolean isLight) {
            return 0;
        }

        @Override
        public boolean selectionImageTint(boolean isLight) {
            return true;
        }

        @Override
        public boolean touchSlide() {
            return false;
        }
    }

    public class PopMenuStyle extends PopMenuSettings {

        @Override
        public int backgroundMaskColorRes() {
            // The mask colour takes no isLight argument, so light and dark themes share black20.
            return R.color.black20;
        }

        @Override
        public BlurBackgroundSetting blurBackgroundSettings() {
            // Each call builds a new anonymous BlurBackgroundSetting that reaches dpToPx through
            // PopMenuStyle's enclosing IosDialogXStyle; its three answers equal BackgroundStyle's.
            return new BlurBackgroundSetting() {
                @Override
                public boolean blurBackground() {
                    return true;
                }

                @Override
                public int blurBackgroundRoundRadiusPx() {
                    return dpToPx(15);
                }

                @Override
                public int blurForwardColorRes(boolean isLight) {
                    return isLight ? R.color.dialogxIOSBkgLight : R.color.dialogxIOSBkgDark;
                }
            };
        }

        @Override
        public int layout(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_popmenu_ios : R.layout.layout_dialogx_popmenu_ios_dark;
        }

        @Override
        public int overrideMenuDividerDrawableRes(boolean isLight) {
            return isLight ? R.drawable.rect_dialogx_ios_menu_split_divider : R.drawable.rect_dialogx_ios_menu_split_divider_night;
        }

        @Override
        public int overrideMenuDividerHeight(boolean isLight) {
            return 1;
        }

        @Override
        public int overrideMenuItemBackgroundRes(boolean isLight, int index, int total, boolean hasTitle) {
            // Uses the same position rule as the bottom menu but for item backgrounds, and ignores
            // hasTitle, so index 0 always gets top, even when total is 1. With total 2, index 0
            // gives top and index 1 bottom, so no center drawable is used; total 3 adds center for
            // index 1.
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
        public int overrideMenuItemLayoutRes(boolean isLight) {
            return isLight ? R.layout.item_dialogx_ios_popmenu_light : R.layout.item_dialogx_ios_popmenu_dark;
        }

        @Override
        public int overrideMenuTextColor(boolean isLight) {
            return 0;
        }

        @Override
        public int overrideSelectionMenuBackgroundColor(boolean isLight) {
            return 0;
        }

        @Override
        public int paddingVertical() {
            return 0;
        }

        /**
         * Returns false here, while BottomMenuStyle returns true for the same hook.
         */
        @Override
        public boolean selectionImageTint(boolean isLight) {
            return false;
        }
    }

    public class PopTipStyle extends DialogXStyle.PopTipSettings {

        /**
         * Tips align to the top and use the top enter and exit animations for both themes; only
         * the layout depends on isLight.
         */
        @Override
        public ALIGN align() {
            return ALIGN.TOP;
        }

        @Override
        public boolean tintIcon() {
            return false;
        }

        @Override
        public int enterAnimResId(boolean isLight) {
            return R.anim.anim_dialogx_ios_top_enter;
        }

        @Override
        public int exitAnimResId(boolean isLight) {
            return R.anim.anim_dialogx_ios_top_exit;
        }

        @Override
        public int layout(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_poptip_ios : R.layout.layout_dialogx_poptip_ios_dark;
        }
    }

    /**
     * Notifications also align to the top, and their blur uses an 18 dp radius, larger than the 15
     * dp used for message dialogs and pop menus.
     */
    public class PopNotificationStyle extends DialogXStyle.PopNotificationSettings {
        @Override
        public ALIGN align() {
            return ALIGN.TOP;
        }

        @Override
        public BlurBackgroundSetting blurBackgroundSettings() {
            return new BlurBackgroundSetting() {
                @Override
                public boolean blurBackground() {
                    return true;
                }

                @Override
                public int blurBackgroundRoundRadiusPx() {
                    return dpToPx(18);
                }

                @Override
                public int blurForwardColorRes(boolean isLight) {
                    return isLight ? R.color.dialogxIOSNotificationBkgLight : R.color.dialogxIOSNotificationBkgDark;
                }
            };
        }

        @Override
        public int enterAnimResId(boolean isLight) {
            // These animations come from com.kongzue.dialogx.R, written out in full, rather than
            // from the unqualified R used by every other id in this file.
            return com.kongzue.dialogx.R.anim.anim_dialogx_notification_enter;
        }

        @Override
        public int exitAnimResId(boolean isLight) {
            return com.kongzue.dialogx.R.anim.anim_dialogx_notification_exit;
        }

        @Override
        public int layout(boolean isLight) {
            return isLight ? R.layout.layout_dialogx_popnotification_ios : R.layout.layout_dialogx_popnotification_ios_dark;
        }

        @Override
        public boolean tintIcon() {
            return false;
        }
    }
}
