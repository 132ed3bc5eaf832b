/*
 * Binds the grid_item layout: inflate builds it and bind finds tv_attr_tag under the LinearLayout
 * root, throwing a NullPointerException with that resource name if it is absent.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAttrTag;

  public GridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAttrTag) {
    this.rootView = rootView;
    this.tvAttrTag = tvAttrTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes inflate return the layout's own root; attaching, if asked for, is
    // done by addView on a parent that must then be non-null.
    View root = inflater.inflate(AppResourceIds.Layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Only one id is checked, so a failure here always reports tv_attr_tag.
    missingId: {
      id = AppResourceIds.Id.tv_attr_tag;
      TextView tvAttrTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another
      // class throws ClassCastException here.
      return new GridItemBinding((LinearLayout) rootView, tvAttrTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
