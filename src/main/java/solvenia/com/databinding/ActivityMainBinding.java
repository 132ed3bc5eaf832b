/*
 * Binds the main screen layout to twenty typed child views plus the ConstraintLayout root, and
 * holds them in final public fields. inflate inflates the layout and hands the root to bind. bind
 * looks each child up by id in a fixed order and passes the results to a constructor that only
 * stores them. If a lookup comes back empty, control leaves a labeled block and a
 * NullPointerException is thrown that names the first missing id. Children after that id are not
 * looked up.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.miteto.banner.BannerView;

import unnamed.AppResourceIds.Id;
import unnamed.AppResourceIds.Layout;
import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutImage;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final CardView banCard;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final RecyclerView fuliRecyclerView;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final LinearLayoutCompat linearCompat;

  @NonNull
  public final LinearLayout navLinearLayout;

  @NonNull
  public final LinearLayout searchLinearLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView marqueeText;

  /**
   * Set from the same cast root as rootView, so the two fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout shoLayout;

  @NonNull
  public final AppCompatImageView shopImage;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView welfareCard;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutImage,
      @NonNull RecyclerView appsRecyclerView, @NonNull CardView banCard, @NonNull Banner banner,
      @NonNull BannerView bannerView, @NonNull MaterialCardView materialCard,
      @NonNull CardView searchCard, @NonNull RecyclerView fuliRecyclerView,
      @NonNull NestedScrollView homeScrollView, @NonNull LinearLayoutCompat linearCompat,
      @NonNull LinearLayout navLinearLayout, @NonNull LinearLayout searchLinearLayout,
      @NonNull LottieAnimationView lottieView, @NonNull TextView marqueeText,
      @NonNull ConstraintLayout rootCopy, @NonNull ImageView searchImage,
      @NonNull ConstraintLayout shoLayout, @NonNull AppCompatImageView shopImage,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView titleText,
      @NonNull CardView welfareCard) {
    this.rootView = rootView;
    this.aboutImage = aboutImage;
    this.appsRecyclerView = appsRecyclerView;
    this.banCard = banCard;
    this.banner = banner;
    this.bannerView = bannerView;
    this.materialCard = materialCard;
    this.searchCard = searchCard;
    this.fuliRecyclerView = fuliRecyclerView;
    this.homeScrollView = homeScrollView;
    this.linearCompat = linearCompat;
    this.navLinearLayout = navLinearLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.lottieView = lottieView;
    this.marqueeText = marqueeText;
    this.rootCopy = rootCopy;
    this.searchImage = searchImage;
    this.shoLayout = shoLayout;
    this.shopImage = shopImage;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.welfareCard = welfareCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attach is false, and
    // bind needs that root. The parent is used only for layout params and for the optional
    // addView, which throws a NullPointerException if attachToParent is true and the parent is
    // null.
    View root = inflater.inflate(Layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break this variable still holds the id
    // of the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below, so the block can finish
    // normally only through its return. For example, if the about view is found but
    // apps_recycler_view is not, id is left as Id.apps_recycler_view and the remaining eighteen
    // ids are never searched.
    missingId: {
      id =  Id.about;
      ImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutImage == null) {
        break missingId;
      }

      id =  Id.apps_recycler_view;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id =  Id.ban;
      CardView banCard = ViewBindings.findChildViewById(rootView, id);
      if (banCard == null) {
        break missingId;
      }

      id =  Id.banner2;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id =  Id.bannerView1;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id =  Id.cardview4;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id =  Id.cardview_search;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id =  Id.fuli;
      RecyclerView fuliRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fuliRecyclerView == null) {
        break missingId;
      }

      id =  Id.home_nsv;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id =  Id.linear7;
      LinearLayoutCompat linearCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearCompat == null) {
        break missingId;
      }

      id =  Id.linear_nav;
      LinearLayout navLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLinearLayout == null) {
        break missingId;
      }

      id =  Id.linearsearch;
      LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayout == null) {
        break missingId;
      }

      id =  Id.lottieAnimationView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id =  Id.marquee;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The cast runs only after
      // the first fourteen lookups have succeeded.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id =  Id.search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // Here the found child is itself a ConstraintLayout, separate from the root.
      id =  Id.sho;
      ConstraintLayout shoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoLayout == null) {
        break missingId;
      }

      id =  Id.shop;
      AppCompatImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // Lookups use the generic ViewBindings.findChildViewById, so the declared type of each local
      // decides the type the view is cast to.
      id =  Id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id =  Id.title_activity;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id =  Id.welfare;
      CardView welfareCard = ViewBindings.findChildViewById(rootView, id);
      if (welfareCard == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, because several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, aboutImage, appsRecyclerView,
          banCard, banner, bannerView, materialCard, searchCard, fuliRecyclerView, homeScrollView,
          linearCompat, navLinearLayout, searchLinearLayout, lottieView, marqueeText, rootCopy,
          searchImage, shoLayout, shopImage, swipeRefresh, titleText, welfareCard);
    }
    // Reached only through a break. getResourceName converts the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
  }
}
