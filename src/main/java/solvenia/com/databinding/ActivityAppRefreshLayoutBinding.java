/*
 * Binds a SmartRefreshLayout-rooted layout and holds its cards, images, linear containers, text
 * views, two RecyclerViews and a NestedScrollView as final fields. bind runs thirty id lookups
 * beneath the root in a fixed order, and the first one that comes back null ends the attempt. It
 * then throws a NullPointerException with that id's resource name. When every view is found, the
 * root is cast and passed in twice, once as rootView and once as refreshLayout. The inflate
 * overloads only create the tree and delegate to bind.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

/**
 * Every field is final and set once by the constructor, so a binding describes exactly the view
 * tree it was built from.
 */
public final class ActivityAppRefreshLayoutBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * cardview1 to cardview5, main and share are all MaterialCardView lookups and differ only by id.
   * Mixing up two ids still compiles and binds the wrong card.
   */
  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview3;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final MaterialCardView cardview5;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearLayoutCompat linear1;

  @NonNull
  public final LinearLayoutCompat linear2;

  @NonNull
  public final LinearLayoutCompat linear3;

  @NonNull
  public final LinearLayoutCompat linear4;

  @NonNull
  public final LinearLayoutCompat linear5;

  @NonNull
  public final LinearLayoutCompat linear6;

  @NonNull
  public final LinearLayoutCompat linear7;

  @NonNull
  public final LinearLayoutCompat linear9;

  /**
   * Filled from id mImg1 and typed as AppCompatImageView, so the view with that id must be of that
   * class.
   */
  @NonNull
  public final AppCompatImageView mImg1;

  @NonNull
  public final MaterialCardView main;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final RecyclerView news;

  @NonNull
  public final MaterialCardView share;

  /**
   * This is the same object as rootView. bind sets it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final RecyclerView tj;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView type;

  @NonNull
  public final NestedScrollView vscroll1;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters share a type,
   * including nine LinearLayoutCompat and several TextView, so swapping two arguments compiles but
   * silently binds the wrong views.
   */
  public ActivityAppRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull MaterialCardView cardview3, @NonNull MaterialCardView cardview4,
      @NonNull MaterialCardView cardview5, @NonNull ImageView imageview,
      @NonNull AppCompatImageView imageview1, @NonNull LinearLayoutCompat linear,
      @NonNull LinearLayoutCompat linear1, @NonNull LinearLayoutCompat linear2,
      @NonNull LinearLayoutCompat linear3, @NonNull LinearLayoutCompat linear4,
      @NonNull LinearLayoutCompat linear5, @NonNull LinearLayoutCompat linear6,
      @NonNull LinearLayoutCompat linear7, @NonNull LinearLayoutCompat linear9,
      @NonNull AppCompatImageView mImg1, @NonNull MaterialCardView main,
      @NonNull ImageView mainIcon, @NonNull TextView mainText, @NonNull RecyclerView news,
      @NonNull MaterialCardView share, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView textview1, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView textview5, @NonNull RecyclerView tj,
      @NonNull TextView tvTest, @NonNull TextView type, @NonNull NestedScrollView vscroll1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.cardview5 = cardview5;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.linear9 = linear9;
    this.mImg1 = mImg1;
    this.main = main;
    this.mainIcon = mainIcon;
    this.mainText = mainText;
    this.news = news;
    this.share = share;
    this.refreshLayout = refreshLayout;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.tj = tj;
    this.tvTest = tvTest;
    this.type = type;
    this.vscroll1 = vscroll1;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the SmartRefreshLayout root itself, which bind casts later. With
    // true, it would return parent.
    View root = inflater.inflate(AppResourceIds.Layout.activity_app_refresh_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order they appear, and the first null breaks out with its id still
    // stored. For example, if linear3 and tj are both absent, id ends as linear3: the break
    // happens at the linear3 check and tj is never searched.
    missingId: {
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

      id = AppResourceIds.Id.cardview3;
      MaterialCardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.cardview5;
      MaterialCardView cardview5 = ViewBindings.findChildViewById(rootView, id);
      if (cardview5 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = AppResourceIds.Id.imageview1;
      // findChildViewById is generic, so the assignment casts to AppCompatImageView. A view with
      // this id but another class throws ClassCastException instead of being reported as missing,
      // and the same holds for every typed lookup here.
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear;
      // linear is fetched first, then linear1 through linear7 and linear9, all as
      // LinearLayoutCompat.
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear1;
      LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear2;
      LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear3;
      LinearLayoutCompat linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear4;
      LinearLayoutCompat linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear5;
      LinearLayoutCompat linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear6;
      LinearLayoutCompat linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear7;
      LinearLayoutCompat linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear9;
      LinearLayoutCompat linear9 = ViewBindings.findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.mImg1;
      AppCompatImageView mImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mImg1 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.main;
      MaterialCardView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = AppResourceIds.Id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = AppResourceIds.Id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = AppResourceIds.Id.news;
      // news and tj, checked later, are both RecyclerViews found by id under the root. They are
      // not related by position.
      RecyclerView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = AppResourceIds.Id.share;
      MaterialCardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast between the share and textview1 lookups. A root that is not a
      // SmartRefreshLayout is detected only after the first twenty-two lookups succeed; if any of
      // those views is missing, the NullPointerException is thrown first.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = AppResourceIds.Id.textview1;
      // textview1 must be an AppCompatTextView, while textview2, textview3 and textview5 only need
      // to be TextView.
      AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResourceIds.Id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = AppResourceIds.Id.tj;
      RecyclerView tj = ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = AppResourceIds.Id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = AppResourceIds.Id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = AppResourceIds.Id.vscroll1;
      // vscroll1 is the last lookup, so reaching the return means all thirty ids were found.
      NestedScrollView vscroll1 = ViewBindings.findChildViewById(rootView, id);
      if (vscroll1 == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument. The same object also arrives
      // later as refreshLayout, which keeps the two fields identical.
      return new ActivityAppRefreshLayoutBinding((SmartRefreshLayout) rootView, cardview1, cardview2,
          cardview3, cardview4, cardview5, imageview, imageview1, linear, linear1, linear2, linear3,
          linear4, linear5, linear6, linear7, linear9, mImg1, main, mainIcon, mainText, news, share,
          refreshLayout, textview1, textview2, textview3, textview5, tj, tvTest, type, vscroll1);
    }
    // The id left by the failed check is turned into its package:type/name form and appended to
    // the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
