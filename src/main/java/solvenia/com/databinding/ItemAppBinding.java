/*
 * Wraps the item_app layout, whose root is a LinearLayout holding a card, icon, date, title, likes
 * row and a slanted text view. inflate builds the tree without attaching it, adds it to the parent
 * if asked, and then calls bind. bind fetches each child by id in a fixed order and fills the
 * final fields. The first id that is not found ends the search with a NullPointerException
 * carrying that id's resource name, so later ids are never checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardviewHolder;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: bind assigns the root LinearLayout itself here, so linear and rootView
   * always refer to the same view.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLikes;

  @NonNull
  public final SlantedTextView st;

  @NonNull
  public final TextView title;

  public ItemAppBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewHolder, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear1, @NonNull LinearLayout linearLikes,
      @NonNull SlantedTextView st, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardviewHolder = cardviewHolder;
    this.date = date;
    this.icon = icon;
    this.linear = linear;
    this.linear1 = linear1;
    this.linearLikes = linearLikes;
    this.st = st;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView gives the same attached tree, but
   * inflate still returns the item's own root, which bind needs. Passing attachToParent true with
   * a null parent fails at addView.
   */
  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.Layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and success returns from
    // inside the block, so the throw runs only when a child is missing.
    missingId: {
      id = AppResourceIds.Id.cardview_holder;
      MaterialCardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = AppResourceIds.Id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = AppResourceIds.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps the value Id.icon here. No lookup can
      // fail at this step, but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout linear = (LinearLayout) rootView;

      id = AppResourceIds.Id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear_likes;
      LinearLayout linearLikes = ViewBindings.findChildViewById(rootView, id);
      if (linearLikes == null) {
        break missingId;
      }

      id = AppResourceIds.Id.st;
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      id = AppResourceIds.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAppBinding((LinearLayout) rootView, cardviewHolder, date, icon, linear, linear1,
          linearLikes, st, title);
    }
    // id names the last lookup tried. For example, if date is missing, the lookups for icon
    // through title are skipped and the exception names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
