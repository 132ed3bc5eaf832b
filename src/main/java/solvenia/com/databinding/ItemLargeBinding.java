/*
 * Binds the item_large layout, a CardView root holding an action text, a logo image and title and
 * subtitle texts, into final fields. inflate builds the view tree and passes it to bind. bind
 * resolves action, logo, subtitle and title in that order. It returns a binding only when all four
 * exist, and otherwise throws with the first missing id.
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

public final class ItemLargeBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView action;

    /**
     * The same object as rootView, since bind passes the cast root twice.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ItemLargeBinding(@NonNull CardView rootView, @NonNull TextView action,
            @NonNull CardView cardView, @NonNull ImageView logo, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.cardView = cardView;
        this.logo = logo;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflated root, not the parent, is what gets
        // bound. When requested, the root is then added to parent by addView.
        View root = inflater.inflate(AppResourceIds.Layout.item_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLargeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is assigned just before each lookup, so on a break it holds the failing view's id.
        // For example, if action and logo are found but subtitle is not, the exception names
        // subtitle even though title was never checked.
        missingId: {
            id = AppResourceIds.Id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            // A root that is not a CardView fails this cast with ClassCastException, and only
            // after action was found.
            CardView cardView = (CardView) rootView;

            id = AppResourceIds.Id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = AppResourceIds.Id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = AppResourceIds.Id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemLargeBinding(cardView, action, cardView, logo, subtitle,
                    title);
        }
        // Converts the stored numeric id into its resource name, which the exception message ends
        // with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
