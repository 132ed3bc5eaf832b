/*
 * Wraps the item_down layout, whose root is a LinearLayoutCompat holding an
 * ActionButtonFrameLayout, a card, two images and four text views. inflate creates the unattached
 * tree, adds it to the parent if asked, and passes it to bind. bind checks all eight children by
 * id in order inside a labeled block and returns the filled holder. If any child is absent, it
 * throws a NullPointerException naming the first missing id. Unlike the sibling bindings, no field
 * here aliases the root.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

import solvenia.com.widget.ActionButtonFrameLayout;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * A custom widget from the app's own widget package. Its view in the layout must be of this
   * class, or the typed lookup in bind fails.
   */
  @NonNull
  public final ActionButtonFrameLayout bt;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView text;

  public ItemDownBinding(@NonNull LinearLayoutCompat rootView, @NonNull ActionButtonFrameLayout bt,
      @NonNull MaterialCardView cardview, @NonNull ImageView icon, @NonNull ImageView more,
      @NonNull TextView name, @NonNull TextView size, @NonNull TextView speed,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bt = bt;
    this.cardview = cardview;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.size = size;
    this.speed = speed;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attachment happens only by the addView call,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.Layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. Whichever of the eight ids is assigned last before a break is the one
      // the exception reports.
      id = AppResourceIds.Id.bt;
      ActionButtonFrameLayout bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = AppResourceIds.Id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResourceIds.Id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = AppResourceIds.Id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = AppResourceIds.Id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = AppResourceIds.Id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = AppResourceIds.Id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast then requires the root to be a
      // LinearLayoutCompat, and a different root type throws ClassCastException.
      return new ItemDownBinding((LinearLayoutCompat) rootView, bt, cardview, icon, more, name, size,
          speed, text);
    }
    // For example, if speed is missing, bt through size were found, text is never searched, and
    // the exception names speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
