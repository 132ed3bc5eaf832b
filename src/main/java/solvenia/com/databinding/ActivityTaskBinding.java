/*
 * Gives typed access to the views of the activity_task layout. inflate builds the tree from that
 * layout, attaching it to a parent separately when asked, and hands the root to bind. bind looks
 * up each required view by id and passes them all to the constructor, which stores them in final
 * fields. getRoot returns the LinearLayout root that the caller must place on screen. A layout
 * lacking any required view produces no binding; a NullPointerException carrying that view's
 * resource name is thrown instead.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to LinearLayout; it is the only field not found by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final AppCompatImageView mImg1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final MaterialButton materialbutton2;

  @NonNull
  public final EditText pass;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final SmartRefreshLayout swiperefreshlayout1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView vscroll1;

  /**
   * Assigns each argument once. Because all fields are final, a binding always refers to the views
   * found by the bind call that made it, even if the tree is changed later.
   */
  public ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull MaterialCardView cardview4, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linear8,
      @NonNull AppCompatImageView mImg1, @NonNull MaterialButton materialbutton1,
      @NonNull MaterialButton materialbutton2, @NonNull EditText pass,
      @NonNull RecyclerView recyclerview1, @NonNull SmartRefreshLayout swiperefreshlayout1,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull Toolbar toolbar,
      @NonNull NestedScrollView vscroll1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview4 = cardview4;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear8 = linear8;
    this.mImg1 = mImg1;
    this.materialbutton1 = materialbutton1;
    this.materialbutton2 = materialbutton2;
    this.pass = pass;
    this.recyclerview1 = recyclerview1;
    this.swiperefreshlayout1 = swiperefreshlayout1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.toolbar = toolbar;
    this.vscroll1 = vscroll1;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout and returns the same root that
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which is what bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(AppResourceIds.Layout.activity_task, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of activity_task. The twenty lookups run in the
   * order listed, and the first one that fails stops the search.
   */
  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Worked case: if only materialbutton2 is missing, the twelve lookups before it succeed, id
    // then holds the materialbutton2 id, the lookup returns null, and the error names
    // materialbutton2.
    missingId: {
      id = AppResourceIds.Id.appbar;
      // The generic lookup casts its result to AppBarLayout on assignment, so a view with this id
      // but of another class throws ClassCastException instead of taking the null branch.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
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

      id = AppResourceIds.Id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear8;
      LinearLayout linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.mImg1;
      AppCompatImageView mImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mImg1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.materialbutton2;
      MaterialButton materialbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.swiperefreshlayout1;
      SmartRefreshLayout swiperefreshlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.vscroll1;
      NestedScrollView vscroll1 = ViewBindings.findChildViewById(rootView, id);
      if (vscroll1 == null) {
        break missingId;
      }

      // All twenty lookups have succeeded by this point. A root that is not a LinearLayout fails
      // only at this cast, with ClassCastException rather than the missing-id error.
      return new ActivityTaskBinding((LinearLayout) rootView, appbar, cardview1, cardview2,
          cardview4, linear1, linear2, linear3, linear4, linear5, linear8, mImg1, materialbutton1,
          materialbutton2, pass, recyclerview1, swiperefreshlayout1, textview1, textview2, toolbar,
          vscroll1);
    }
    // getResourceName converts the kept id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result followed by the missing name. Nothing here
    // catches it, so it also leaves inflate.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
