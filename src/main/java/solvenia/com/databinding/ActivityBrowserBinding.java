/*
 * Ties the activity_browser layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and wraps them all in one holder whose
 * fields never change. Both inflate overloads end in bind, and callers that already have a view
 * can call it directly, so every path gets the same checks. The root must be a CoordinatorLayout,
 * and it is stored twice, as rootView and as coordinator. A lookup that finds nothing stops
 * binding and throws with that id's resource name.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views
 * found at bind time.
 */
public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the references it is given; it does no lookup or null check, so callers outside
   * bind must supply the views themselves.
   */
  public ActivityBrowserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cardView, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout linear, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.linear = linear;
    this.smartRefresh = smartRefresh;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, so bind
    // always receives the right view; parent, when given, only supplies layout params, and
    // attaching is done by hand next.
    View root = inflater.inflate(AppResourceIds.Layout.activity_browser, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup sets id first, so on a break id holds the first missing view in this order; e.g.
    // if appbar is found but cardview1 is not, the exception names cardview1 even if later views
    // are also absent.
    missingId: {
      id = AppResourceIds.Id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview1;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Needs no lookup because the root is the coordinator; the cast throws ClassCastException if
      // the layout root is another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = AppResourceIds.Id.linear1;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = AppResourceIds.Id.sl;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast repeats the one above on the same
      // object.
      return new ActivityBrowserBinding((CoordinatorLayout) rootView, appBar, cardView,
          coordinator, linear, smartRefresh, textView, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // exact id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with that name; a NullPointerException is thrown because a
    // required view came back null.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
