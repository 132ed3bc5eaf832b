/*
 * Holds typed references for the item_welfare layout: a CardView root with a background image and
 * a title text. bind looks up background, casts the root, then looks up title. It returns the
 * binding or throws with the first missing id. inflate only builds the tree before calling bind.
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

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemWelfareBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView background;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView title;

    public ItemWelfareBinding(@NonNull CardView rootView, @NonNull ImageView background,
            @NonNull CardView cardView, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cardView = cardView;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated root, not the parent, is bound. It is added to
        // parent afterwards only on request.
        View root = inflater.inflate(AppResourceIds.Layout.item_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelfareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is set before each lookup. For example, if background is found but title is not, id
        // holds title when the block is left and the exception names title.
        missingId: {
            id = AppResourceIds.Id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // A root that is not a CardView fails with ClassCastException here, after background
            // was found.
            CardView cardView = (CardView) rootView;

            id = AppResourceIds.Id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemWelfareBinding(cardView, background, cardView, title);
        }
        // The stored id's resource name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
