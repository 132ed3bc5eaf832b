/*
 * Binds the item_task layout, whose root is a LinearLayout, to its card, two linear layouts, two
 * RecyclerViews and one text view. Unlike the CardView-rooted bindings, the card here is a child
 * found by the id cardview1 and is a different object from the root. inflate builds the tree, and
 * bind resolves six ids in order. bind returns the binding or throws with the resource name of the
 * first id it could not find.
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

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A MaterialCardView child found by id cardview1, not the root itself.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView1;

    public ItemTaskBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout linear1,
            @NonNull LinearLayout linear2, @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. It is attached by addView
        // only when attachToParent is true.
        View root = inflater.inflate(AppResourceIds.Layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each id is recorded before its lookup, so a break leaves id naming the failure. For
        // example, if cardview1, linear1 and linear2 are found but recyclerview1 is not, id holds
        // recyclerview1 and recyclerview2 and textview1 are never checked.
        missingId: {
            id = AppResourceIds.Id.cardview1;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.linear2;
            LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.recyclerview1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.recyclerview2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = AppResourceIds.Id.textview1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root that is not a
            // LinearLayout fails with ClassCastException only when every child exists.
            return new ItemTaskBinding((LinearLayout) rootView, cardView, linear1, linear2,
                    recyclerView1, recyclerView2, textView1);
        }
        // Turns the stored id into its resource name, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
