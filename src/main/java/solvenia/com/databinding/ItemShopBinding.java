/*
 * Gives typed access to the item_shop layout: a CardView root with an image, two linear layouts
 * and a name text. bind casts the root first, then resolves img, linear10, linear23 and name. It
 * throws with the first missing id. Both inflate overloads only build the tree and pass it to
 * bind.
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

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ItemShopBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Bound from the id img, not from an id matching the field name.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout linear10;

    @NonNull
    public final LinearLayout linear23;

    @NonNull
    public final TextView name;

    public ItemShopBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView image, @NonNull LinearLayout linear10,
            @NonNull LinearLayout linear23, @NonNull TextView name) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.linear10 = linear10;
        this.linear23 = linear23;
        this.name = name;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is returned and bound. Attaching, when asked,
        // happens through addView.
        View root = inflater.inflate(AppResourceIds.Layout.item_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The cast runs before any id is assigned, so a root that is not a CardView fails with
            // ClassCastException rather than the missing-view exception. Every break comes after
            // id is set, which lets the code below read it. For example, if img and linear10 are
            // found but linear23 is not, id holds linear23 when the block is left.
            CardView cardView = (CardView) rootView;

            id = AppResourceIds.Id.img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppResourceIds.Id.linear10;
            LinearLayout linear10 = ViewBindings.findChildViewById(rootView, id);
            if (linear10 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.linear23;
            LinearLayout linear23 = ViewBindings.findChildViewById(rootView, id);
            if (linear23 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemShopBinding(cardView, cardView, image, linear10, linear23,
                    name);
        }
        // Looks up the full resource name of the stored id so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
