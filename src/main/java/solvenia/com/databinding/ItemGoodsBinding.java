/*
 * Holds typed references to the views of the item_goods layout, whose root is a CardView, so
 * callers reach the action, picture, tag, title and subtitle views without looking them up again.
 * Either inflate overload builds the view tree and hands it to bind. bind checks each required
 * child in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The fields are final once built, and rootView and cardView refer to the same root object.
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

public final class ItemGoodsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView action;

    /**
     * Same object as rootView, because bind passes the cast root for both constructor parameters.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView title;

    public ItemGoodsBinding(@NonNull CardView rootView, @NonNull TextView action,
            @NonNull CardView cardView, @NonNull LinearLayout contentView,
            @NonNull LinearLayout itemView, @NonNull ImageView pic,
            @NonNull TextView subtitle, @NonNull TextView tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.cardView = cardView;
        this.contentView = contentView;
        this.itemView = itemView;
        this.pic = pic;
        this.subtitle = subtitle;
        this.tag = tag;
        this.title = title;
    }

    /**
     * Returns the CardView type rather than plain View, so callers of this binding need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are built from it, but attach is
        // always false. Inflating with attach set would return the parent rather than the layout
        // root, so attaching is done separately by addView.
        View root = inflater.inflate(AppResourceIds.Layout.item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming exactly the view that
        // failed. For example, if action and content_view are found but item_view is not, id still
        // holds item_view and the exception reports that name.
        missingId: {
            id = AppResourceIds.Id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            // The root itself must be a CardView. Any other root type fails here with
            // ClassCastException, but only after action has been found.
            CardView cardView = (CardView) rootView;

            id = AppResourceIds.Id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.item_view;
            LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.pic;
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = AppResourceIds.Id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = AppResourceIds.Id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = AppResourceIds.Id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemGoodsBinding(cardView, action, cardView, contentView,
                    itemView, pic, subtitle, tag, title);
        }
        // getResourceName turns the numeric id into its full resource name, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
