/*
 * Wraps the item_ad layout in a holder with one final field per view. inflate builds the view tree
 * and passes it to bind, which looks up each required child by id and builds the holder. The root
 * must be a ConstraintLayout that contains cardview4, img and linear7. If any of these is missing,
 * binding stops with a NullPointerException that names the missing id.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayoutCompat linear7;

  /**
   * This is the same object as rootView: bind casts the root into both fields instead of looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  public ItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardview4,
      @NonNull AppCompatImageView img, @NonNull LinearLayoutCompat linear7,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.cardview4 = cardview4;
    this.img = img;
    this.linear7 = linear7;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters;
   * the view is then added by hand if requested. parent must be non-null whenever attachToParent
   * is true, or addView fails.
   */
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.Layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the exception can name the
    // first child that was not found.
    int id;
    missingId: {
      id = AppResourceIds.Id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear7;
      LinearLayoutCompat linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ItemAdBinding((ConstraintLayout) rootView, cardview4, img, linear7, main);
    }
    // Reached only through a break. For example, if img is absent, id still holds Id.img and
    // linear7 is never searched. The message is the StringDecoder result followed by img's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
