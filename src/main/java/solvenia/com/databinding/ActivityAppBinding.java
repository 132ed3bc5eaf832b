/*
 * Binds a ConstraintLayout-rooted screen that holds two included sub-layouts and one image. bind
 * finds the root of each include by id and passes it to that nested binding's own bind. A view
 * missing inside an include therefore surfaces as the nested class's exception, while the outer
 * check covers only the include roots and the image. The inflate overloads create the view tree
 * and always finish through bind.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view with id actionBarInclude. Its root is that included
   * view, not this layout's root.
   */
  @NonNull
  public final ActivityAppActionbarLayoutBinding actionbarLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ActivityAppRefreshLayoutBinding refreshLayout;

  @NonNull
  public final ConstraintLayout container;

  public ActivityAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityAppActionbarLayoutBinding actionbarLayout, @NonNull ImageView image,
      @NonNull ActivityAppRefreshLayoutBinding refreshLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.image = image;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the action bar layout, passing false keeps the returned view as this layout's root,
    // so bind receives that root and not parent.
    View root = inflater.inflate(AppResourceIds.Layout.activity_app, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = AppResourceIds.Id.actionBarInclude;
      View actionBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (actionBarInclude == null) {
        break missingId;
      }
      // The nested bind runs before img2 is checked. A broken action bar include therefore throws
      // first, even if img2 or refreshInclude is also missing.
      ActivityAppActionbarLayoutBinding binding_actionbarLayout = ActivityAppActionbarLayoutBinding.bind(actionBarInclude);

      id = AppResourceIds.Id.img2;
      // The image field is filled from id img2.
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.refreshInclude;
      View refreshInclude = ViewBindings.findChildViewById(rootView, id);
      if (refreshInclude == null) {
        break missingId;
      }
      ActivityAppRefreshLayoutBinding binding_refreshLayout = ActivityAppRefreshLayoutBinding.bind(refreshInclude);

      // This cast runs only after every lookup succeeds, so a missing child is reported before a
      // wrong root type. container and rootView are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ActivityAppBinding((ConstraintLayout) rootView, binding_actionbarLayout, img2,
          binding_refreshLayout, container);
    }
    // Converts the id left by the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
