package com.miteto.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** One banner page: a full-size ImageView. */
public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemBannerImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ImageView root = new ImageView(inflater.getContext());
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    root.setScaleType(ImageView.ScaleType.CENTER_CROP);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemBannerImageBinding(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    return new ItemBannerImageBinding((ImageView) rootView);
  }
}
