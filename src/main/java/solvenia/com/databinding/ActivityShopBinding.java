/*
 * Gives typed access to the views of the activity_shop layout through final fields, so callers
 * need no lookups of their own. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each required view by id in a fixed order and hands them
 * all to the constructor, and it can also be called alone on a tree inflated elsewhere. Every
 * field is set once in the constructor, and getRoot returns the outer LinearLayout that the caller
 * must place on screen. If a required view is absent, no binding is made and a
 * NullPointerException naming the first missing id is thrown instead.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import st235.com.github.flowlayout.FlowLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

public final class ActivityShopBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to LinearLayout and passes that same
   * object here and to rootContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView bar;

  @NonNull
  public final MaterialCardView box;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final LinearLayout categoryContent;

  @NonNull
  public final TextView categoryMore;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final NestedScrollView homeNsv;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayoutCompat linear7;

  @NonNull
  public final LinearLayout linearNav;

  @NonNull
  public final CardView logo1;

  @NonNull
  public final CardView logo2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final RecyclerView recyclerview4;

  @NonNull
  public final ImageView res;

  @NonNull
  public final LinearLayout resou;

  /**
   * The only field besides rootView not found by an id lookup: bind stores the root view itself
   * here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ConstraintLayout sho;

  @NonNull
  public final SmartRefreshLayout swiperefreshlayout1;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView wg;

  /**
   * Stores each reference unchanged. Within this class only bind calls it, passing views it has
   * already checked for null in this parameter order, so a swapped argument of the same type would
   * silently bind the wrong view.
   */
  public ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView bar, @NonNull MaterialCardView box, @NonNull MaterialCardView cardview4,
      @NonNull LinearLayout categoryContent, @NonNull TextView categoryMore,
      @NonNull FlowLayout flowLayout, @NonNull NestedScrollView homeNsv,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull AppCompatImageView img,
      @NonNull LinearLayout linear15, @NonNull LinearLayout linear5, @NonNull LinearLayout linear6,
      @NonNull LinearLayoutCompat linear7, @NonNull LinearLayout linearNav, @NonNull CardView logo1,
      @NonNull CardView logo2, @NonNull RecyclerView recyclerview3,
      @NonNull RecyclerView recyclerview4, @NonNull ImageView res, @NonNull LinearLayout resou,
      @NonNull LinearLayout rootContainer, @NonNull ConstraintLayout sho,
      @NonNull SmartRefreshLayout swiperefreshlayout1, @NonNull TextView textViewCategoryName,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView textview3,
      @NonNull TextView textview4, @NonNull Toolbar toolbar, @NonNull RecyclerView wg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bar = bar;
    this.box = box;
    this.cardview4 = cardview4;
    this.categoryContent = categoryContent;
    this.categoryMore = categoryMore;
    this.flowLayout = flowLayout;
    this.homeNsv = homeNsv;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.img = img;
    this.linear15 = linear15;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.linearNav = linearNav;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.recyclerview3 = recyclerview3;
    this.recyclerview4 = recyclerview4;
    this.res = res;
    this.resou = resou;
    this.rootContainer = rootContainer;
    this.sho = sho;
    this.swiperefreshlayout1 = swiperefreshlayout1;
    this.textViewCategoryName = textViewCategoryName;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.toolbar = toolbar;
    this.wg = wg;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to LinearLayout, returning the root
   * that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is attached to
   * nothing; the caller must add getRoot() to the window or to a container itself.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which makes it return the layout's own root
    // rather than parent; parent only supplies layout params, and attaching, when asked for, is
    // done by the addView below.
    View root = inflater.inflate(AppResourceIds.Layout.activity_shop, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of activity_shop. Views are searched in the order
   * listed, and the first lookup that returns null ends the search, leaving the later ids
   * unchecked.
   */
  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Worked case: if the layout lacks only category_more, the first five lookups succeed, id is
    // then set to the category_more id, that lookup returns null, control jumps past the block,
    // and the error names category_more.
    missingId: {
      id = AppResourceIds.Id.appbar;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class fails with ClassCastException, not through the null
      // branch.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.bar;
      CardView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.box;
      MaterialCardView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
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

      id = AppResourceIds.Id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = AppResourceIds.Id.home_nsv;
      NestedScrollView homeNsv = ViewBindings.findChildViewById(rootView, id);
      if (homeNsv == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear15;
      LinearLayout linear15 = ViewBindings.findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear7;
      LinearLayoutCompat linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear_nav;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = AppResourceIds.Id.logo1;
      CardView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.logo2;
      CardView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recyclerview3;
      RecyclerView recyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.recyclerview4;
      RecyclerView recyclerview4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.res;
      ImageView res = ViewBindings.findChildViewById(rootView, id);
      if (res == null) {
        break missingId;
      }

      id = AppResourceIds.Id.resou;
      LinearLayout resou = ViewBindings.findChildViewById(rootView, id);
      if (resou == null) {
        break missingId;
      }

      // This cast sets no id. If every earlier lookup succeeded but the root is not a
      // LinearLayout, it throws ClassCastException here instead of reaching the missing-id error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = AppResourceIds.Id.sho;
      ConstraintLayout sho = ViewBindings.findChildViewById(rootView, id);
      if (sho == null) {
        break missingId;
      }

      id = AppResourceIds.Id.swiperefreshlayout1;
      SmartRefreshLayout swiperefreshlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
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

      id = AppResourceIds.Id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResourceIds.Id.wg;
      RecyclerView wg = ViewBindings.findChildViewById(rootView, id);
      if (wg == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to LinearLayout again for
      // rootView, so rootView and rootContainer are the same object.
      return new ActivityShopBinding((LinearLayout) rootView, appbar, bar, box, cardview4,
          categoryContent, categoryMore, flowLayout, homeNsv, imageview1, imageview2, img, linear15,
          linear5, linear6, linear7, linearNav, logo1, logo2, recyclerview3, recyclerview4, res,
          resou, rootContainer, sho, swiperefreshlayout1, textViewCategoryName, textview1, textview2,
          textview3, textview4, toolbar, wg);
    }
    // getResourceName turns the kept numeric id into its full name in the package:type/entry form,
    // so the message points to the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result with the missing name appended by concat.
    // Nothing here catches the exception, so it also leaves either inflate overload.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
