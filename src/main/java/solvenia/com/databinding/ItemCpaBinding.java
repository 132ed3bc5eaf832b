/*
 * Wraps the item_cpa layout, whose root is a LinearLayout holding two cards, two images, two inner
 * rows and three text views. inflate creates the tree, optionally attaches it, and hands it to
 * bind. bind resolves nine children by id in a fixed order and takes one more field from the root
 * itself. The first missing id aborts binding with a NullPointerException that names it. On
 * success every field is non-null and final.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemCpaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final MaterialCardView cardviewHolder;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  /**
   * This is the root view itself, not a child; bind fills it by casting rootView, so the two
   * fields are always the same object.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView textview1;

  public ItemCpaBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1,
      @NonNull MaterialCardView cardviewHolder, @NonNull TextView desc,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull TextView size,
      @NonNull TextView textview1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardviewHolder = cardviewHolder;
    this.desc = desc;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.linear = linear;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.size = size;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply, then attaches by
    // hand only when attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(AppResourceIds.Layout.item_cpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return, so control reaches the throw
    // only when a child was not found.
    missingId: {
      id = AppResourceIds.Id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview_holder;
      MaterialCardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = AppResourceIds.Id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      // Sits between the imageview2 and linear2 lookups without changing id. No lookup can fail
      // here, but the cast requires the root to be a LinearLayout.
      LinearLayout linear = (LinearLayout) rootView;

      id = AppResourceIds.Id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The constructor arguments follow the field
      // order, with the root passed twice, as rootView and as linear.
      return new ItemCpaBinding((LinearLayout) rootView, cardview1, cardviewHolder, desc, imageview1,
          imageview2, linear, linear2, linear3, size, textview1);
    }
    // id holds the lookup that failed. For example, if size is missing, cardview1 through linear3
    // were found, textview1 is never searched, and the exception names size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
