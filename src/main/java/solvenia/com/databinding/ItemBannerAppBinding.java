/*
 * Wraps the item_banner_app layout, whose root is a CardView holding a button, two images and two
 * text views. inflate produces the unattached tree, optionally adds it to the parent, and passes
 * it to bind. bind resolves the children one by one through a labeled block: success returns a
 * holder with every field set, and the first missing id jumps to a throw that reports that id by
 * name.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemBannerAppBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final ShapeableImageView icon6;

  /**
   * This is the same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView main;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  public ItemBannerAppBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull ImageView icBanner, @NonNull ShapeableImageView icon6, @NonNull CardView main,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icBanner = icBanner;
    this.icon6 = icon6;
    this.main = main;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, provides layout parameters during inflation. The view is attached only
    // through the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(AppResourceIds.Layout.item_banner_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAppBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw reports whichever child was being sought when
    // the block was left.
    int id;
    missingId: {
      id = AppResourceIds.Id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResourceIds.Id.ic_banner;
      ImageView icBanner = ViewBindings.findChildViewById(rootView, id);
      if (icBanner == null) {
        break missingId;
      }

      id = AppResourceIds.Id.icon6;
      ShapeableImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      // No lookup happens here, so a missing view cannot fail at this step. The cast instead
      // requires the root to be a CardView.
      CardView main = (CardView) rootView;

      id = AppResourceIds.Id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = AppResourceIds.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBannerAppBinding((CardView) rootView, button, icBanner, icon6, main, sub, title);
    }
    // Reached only on a missing child. For example, if ic_banner is absent, id holds Id.ic_banner,
    // the lookups for icon6, sub and title never run, and the exception names ic_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
