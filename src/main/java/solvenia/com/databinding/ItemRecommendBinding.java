/*
 * Wraps the item_recommend layout, a CardView holding a button, icon, name, ranking badge and
 * score views, as one set of typed references. The two inflate overloads build the tree and
 * delegate to bind. bind looks up seven children in a fixed order and casts the root between them.
 * It then either returns the binding or throws a NullPointerException whose message ends with the
 * resource name of the first child it could not find.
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

public final class ItemRecommendBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView: bind passes the cast root for both the first and the fourth
     * constructor parameter.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView rankingBgView;

    @NonNull
    public final TextView rankingTextView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final ImageView scoreViewIcon;

    /**
     * Parameter order differs from the other item bindings: cardView comes fourth, after button
     * and icon, and callers must keep that order.
     */
    public ItemRecommendBinding(@NonNull CardView rootView, @NonNull TextView button,
            @NonNull ImageView icon, @NonNull CardView cardView, @NonNull TextView name,
            @NonNull ImageView rankingBgView, @NonNull TextView rankingTextView,
            @NonNull TextView scoreView, @NonNull ImageView scoreViewIcon) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.cardView = cardView;
        this.name = name;
        this.rankingBgView = rankingBgView;
        this.rankingTextView = rankingTextView;
        this.scoreView = scoreView;
        this.scoreViewIcon = scoreViewIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it, rather than the parent, is returned. It is
        // added to parent afterwards only when attachToParent is true.
        View root = inflater.inflate(AppResourceIds.Layout.item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run button, icon, root cast, name, ranking_bg_view, ranking_text_view,
        // score_view, score_view_icon. So a missing button or icon is reported before the root's
        // type is checked, and a missing score_view hides whether score_view_icon exists.
        missingId: {
            id = AppResourceIds.Id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResourceIds.Id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a CardView. This cast runs after
            // the button and icon lookups.
            CardView cardView = (CardView) rootView;

            id = AppResourceIds.Id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = AppResourceIds.Id.ranking_bg_view;
            ImageView rankingBgView = ViewBindings.findChildViewById(rootView, id);
            if (rankingBgView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.ranking_text_view;
            TextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
            if (rankingTextView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.score_view;
            TextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = AppResourceIds.Id.score_view_icon;
            ImageView scoreViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreViewIcon == null) {
                break missingId;
            }

            return new ItemRecommendBinding(cardView, button, icon, cardView, name,
                    rankingBgView, rankingTextView, scoreView, scoreViewIcon);
        }
        // id holds the last id assigned before the break, and its resource name is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
