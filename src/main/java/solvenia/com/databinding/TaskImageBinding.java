/*
 * Maps the task_image layout, a LinearLayout root containing a MaterialCardView, an image and a
 * linear layout, to final fields. bind resolves cardview1, imageview1 and linear1 in that order
 * and builds the binding, or throws with the resource name of the first one missing. Both inflate
 * overloads end in bind.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class TaskImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A child card found by id cardview1, distinct from rootView.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Bound from id imageview1, and linear below is bound from id linear1.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout linear;

    public TaskImageBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
            @NonNull ImageView image, @NonNull LinearLayout linear) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.linear = linear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned. Attaching to parent is done by
        // addView only when requested.
        View root = inflater.inflate(AppResourceIds.Layout.task_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // A break leaves id holding the id whose lookup failed. For example, if cardview1 is found
        // but imageview1 is not, the exception names imageview1 and linear1 is not checked.
        missingId: {
            id = AppResourceIds.Id.cardview1;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.imageview1;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppResourceIds.Id.linear1;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a LinearLayout fails with
            // ClassCastException only after all three children are found.
            return new TaskImageBinding((LinearLayout) rootView, cardView, image, linear);
        }
        // Converts the stored id into the resource name that ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
