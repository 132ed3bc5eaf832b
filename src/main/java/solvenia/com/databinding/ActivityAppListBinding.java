/*
 * Binds a LinearLayout-rooted list screen and exposes its app bar, Lottie animation view,
 * RecyclerView and toolbar as final fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind searches beneath the root for each id in turn. If every view is found, the
 * root is cast and wrapped; otherwise the resource name of the first missing id is thrown.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAppListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind needs, instead of parent.
    View root = inflater.inflate(AppResourceIds.Layout.activity_app_list, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Views are checked in the order appbar, lottieAnimationView, recyclerview, toolbar. Each id
      // is stored before its lookup, so a break leaves the first missing one in id.
      id = AppResourceIds.Id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      // toolbar is searched from rootView rather than from inside appbar. findChildViewById calls
      // findViewById on each child, which reaches nested views, so a toolbar placed inside the app
      // bar is still found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all four lookups. A root of another type
      // gives a ClassCastException, but only when no child is missing.
      return new ActivityAppListBinding((LinearLayout) rootView, appbar, lottieAnimationView,
          recyclerview, toolbar);
    }
    // Builds the message from the package:type/name of the id that stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
