/*
 * Wraps the item_category layout, whose root is a LinearLayout containing a card, content and
 * header rows, a "more" text view, a name text view and a nested RecyclerView. Callers either
 * inflate, which creates the tree and forwards it to bind, or call bind directly on an existing
 * tree. bind checks seven child ids in order and builds the holder only if all of them resolve.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView box;

  @NonNull
  public final LinearLayout categoryContent;

  @NonNull
  public final TextView categoryMore;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear21;

  /**
   * A list nested inside the item. This class only exposes it; any adapter or layout manager must
   * be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCategoryName;

  public ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView box,
      @NonNull LinearLayout categoryContent, @NonNull TextView categoryMore,
      @NonNull LinearLayout linear15, @NonNull LinearLayout linear21,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewCategoryName) {
    this.rootView = rootView;
    this.box = box;
    this.categoryContent = categoryContent;
    this.categoryMore = categoryMore;
    this.linear15 = linear15;
    this.linear21 = linear21;
    this.recyclerView = recyclerView;
    this.textViewCategoryName = textViewCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attachment happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.Layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path can turn it into a readable resource
    // name.
    int id;
    // A break from any null check skips the rest of the block, and with it the constructor call,
    // and falls through to the throw.
    missingId: {
      id = AppResourceIds.Id.box;
      MaterialCardView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResourceIds.Id.category_content;
      LinearLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = AppResourceIds.Id.category_more;
      TextView categoryMore = ViewBindings.findChildViewById(rootView, id);
      if (categoryMore == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear15;
      LinearLayout linear15 = ViewBindings.findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear21;
      LinearLayout linear21 = ViewBindings.findChildViewById(rootView, id);
      if (linear21 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-id error.
      return new ItemCategoryBinding((LinearLayout) rootView, box, categoryContent, categoryMore,
          linear15, linear21, recyclerView, textViewCategoryName);
    }
    // For example, if recycler_view is absent, the lookups for box through linear21 have already
    // succeeded, textViewCategoryName is never searched, and the exception names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
