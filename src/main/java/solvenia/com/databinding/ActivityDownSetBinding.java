/*
 * Binds the activity_down_set layout, a LinearLayout root holding an app bar, a scroll view, a
 * refresh layout, two radio buttons and their group, four SwitcherX widgets, seven text views and
 * four inner containers. inflate builds the tree and passes its root to bind, which resolves
 * twenty-two children by id in a fixed order before building the holder. Binding is all or
 * nothing: the first absent id stops the lookup and throws with that id's resource name, so a
 * partly bound holder is never returned. Any instance bind returns has every field non-null.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

/**
 * Holds 22 child references plus the root, all final.
 */
public final class ActivityDownSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout cache;

  @NonNull
  public final TextView ctext;

  @NonNull
  public final NestedScrollView homeNestedScroll;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearNav;

  /**
   * rbDefault and rbIdm are found by their own ids anywhere below the root, not through
   * radioGroup, so their binding does not depend on where they sit in the tree.
   */
  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbIdm;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * The four SwitcherX fields are separate lookups, checked in the order switcher, switcher_c,
   * switcher_d, switcher_x.
   */
  @NonNull
  public final SwitcherX switcher;

  @NonNull
  public final SwitcherX switcherC;

  @NonNull
  public final SwitcherX switcherD;

  @NonNull
  public final SwitcherX switcherX;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSwitcherC;

  @NonNull
  public final TextView tvSwitcherD;

  @NonNull
  public final TextView tvSwitcherX;

  /**
   * Parameter order must match the call in bind; many parameters share a type (seven TextViews,
   * four LinearLayouts, four SwitcherX), so swapped arguments would still compile and quietly bind
   * the wrong view.
   */
  public ActivityDownSetBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout cache, @NonNull TextView ctext,
      @NonNull NestedScrollView homeNestedScroll, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linearNav, @NonNull RadioButton rbDefault, @NonNull RadioButton rbIdm,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout save, @NonNull TextView saveLabel,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull SwitcherX switcher,
      @NonNull SwitcherX switcherC, @NonNull SwitcherX switcherD, @NonNull SwitcherX switcherX,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvSwitcherC, @NonNull TextView tvSwitcherD,
      @NonNull TextView tvSwitcherX) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cache = cache;
    this.ctext = ctext;
    this.homeNestedScroll = homeNestedScroll;
    this.linear2 = linear2;
    this.linearNav = linearNav;
    this.rbDefault = rbDefault;
    this.rbIdm = rbIdm;
    this.radioGroup = radioGroup;
    this.save = save;
    this.saveLabel = saveLabel;
    this.swipeRefresh = swipeRefresh;
    this.switcher = switcher;
    this.switcherC = switcherC;
    this.switcherD = switcherD;
    this.switcherX = switcherX;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvSwitcherC = tvSwitcherC;
    this.tvSwitcherD = tvSwitcherD;
    this.tvSwitcherX = tvSwitcherX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a given
    // parent still supplies layout params.
    View root = inflater.inflate(AppResourceIds.Layout.activity_down_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownSetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups follow the field order; if, e.g., cache and rg1 were both absent, only cache is
    // reported because the block is left at the first null.
    missingId: {
      id = AppResourceIds.Id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cache;
      LinearLayout cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = AppResourceIds.Id.ctext;
      TextView ctext = ViewBindings.findChildViewById(rootView, id);
      if (ctext == null) {
        break missingId;
      }

      // homeNestedScroll is found under the id home_nsv, and later saveLabel under savelj; search
      // for these ids when changing the layout.
      id = AppResourceIds.Id.home_nsv;
      NestedScrollView homeNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeNestedScroll == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear_nav;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = AppResourceIds.Id.rbDefault;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = AppResourceIds.Id.rbIdm;
      RadioButton rbIdm = ViewBindings.findChildViewById(rootView, id);
      if (rbIdm == null) {
        break missingId;
      }

      // radioGroup comes from the id rg1.
      id = AppResourceIds.Id.rg1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResourceIds.Id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = AppResourceIds.Id.savelj;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      // swipeRefresh is the SmartRefreshLayout with id swiperefreshlayout1.
      id = AppResourceIds.Id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = AppResourceIds.Id.switcher;
      SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = AppResourceIds.Id.switcher_c;
      SwitcherX switcherC = ViewBindings.findChildViewById(rootView, id);
      if (switcherC == null) {
        break missingId;
      }

      id = AppResourceIds.Id.switcher_d;
      SwitcherX switcherD = ViewBindings.findChildViewById(rootView, id);
      if (switcherD == null) {
        break missingId;
      }

      id = AppResourceIds.Id.switcher_x;
      SwitcherX switcherX = ViewBindings.findChildViewById(rootView, id);
      if (switcherX == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.tv_switcher_c;
      TextView tvSwitcherC = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherC == null) {
        break missingId;
      }

      id = AppResourceIds.Id.tv_switcher_d;
      TextView tvSwitcherD = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherD == null) {
        break missingId;
      }

      id = AppResourceIds.Id.tv_switcher_x;
      TextView tvSwitcherX = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherX == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityDownSetBinding((LinearLayout) rootView, appBar, cache, ctext,
          homeNestedScroll, linear2, linearNav, rbDefault, rbIdm, radioGroup, save, saveLabel,
          swipeRefresh, switcher, switcherC, switcherD, switcherX, textView1, textView2, toolbar,
          tvSwitcherC, tvSwitcherD, tvSwitcherX);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
