/*
 * Inflates or wraps a LinearLayout-rooted action bar layout and exposes its root and four
 * ImageView children as final fields. Both inflate overloads lead into bind. bind casts the root,
 * then looks up each child by resource id in a fixed order. It either builds the binding or throws
 * a NullPointerException that names the first id it could not find. container and rootView end up
 * pointing at the same view object.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ActivityAppActionbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView shareIcon;

  public ActivityAppActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView backIcon, @NonNull ImageView titleIcon,
      @NonNull ImageView menuIcon, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.container = container;
    this.backIcon = backIcon;
    this.titleIcon = titleIcon;
    this.menuIcon = menuIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root instead of parent, which is the
    // view bind needs. A non-null parent still supplies the layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(AppResourceIds.Layout.activity_app_actionbar_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. backIcon comes from imageview2, and the next three fields come from imageview3
      // to imageview5 in that order.
      id = AppResourceIds.Id.imageview2;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview3;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview4;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview5;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      return new ActivityAppActionbarLayoutBinding((LinearLayout) rootView, container, backIcon,
          titleIcon, menuIcon, shareIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the decoded prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
