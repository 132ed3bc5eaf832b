/*
 * Binds the activity_goods layout. inflate creates a LinearLayout-rooted tree and passes it to
 * bind, which finds the app bar, a NestedScrollView, an inner container, a RecyclerView, a
 * SmartRefreshLayout and the toolbar by id. The holder is built only when all six are present;
 * otherwise bind throws with the first missing id's resource name.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

/**
 * Every field is final and set once from bind's results.
 */
public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView homeNestedScroll;

  @NonNull
  public final LinearLayout linearNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored as given; their order must match the call in bind.
   */
  public ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView homeNestedScroll, @NonNull LinearLayout linearNav,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.homeNestedScroll = homeNestedScroll;
    this.linearNav = linearNav;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, so bind receives
    // the right view; parent, when given, only shapes the layout params.
    View root = inflater.inflate(AppResourceIds.Layout.activity_goods, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order and stop at the first null; e.g. with appbar and home_nsv found
    // but linear_nav missing, id is left at linear_nav for the message.
    missingId: {
      id = AppResourceIds.Id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The homeNestedScroll field maps to the id home_nsv.
      id = AppResourceIds.Id.home_nsv;
      NestedScrollView homeNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeNestedScroll == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear_nav;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // swipeRefresh is the SmartRefreshLayout under the id swiperefreshlayout1.
      id = AppResourceIds.Id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityGoodsBinding((LinearLayout) rootView, appBar, homeNestedScroll, linearNav,
          recyclerView, swipeRefresh, toolbar);
    }
    // Resolves the int id to its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
