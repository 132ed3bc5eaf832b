/*
 * Binds the share screen layout, a LinearLayout root with an app bar, toolbar, card, image, six
 * linear layouts, two material buttons, a refresh layout, a text view and a nested scroll view, to
 * final public fields. inflate inflates the layout and passes its root to bind. bind resolves the
 * fifteen children by id in a fixed order before the constructor stores them. A missing child
 * stops the lookups and raises a NullPointerException whose message ends with that id's resource
 * name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppResourceIds.Id;
import unnamed.AppResourceIds.Layout;
import unnamed.StringDecoder;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * The six linear layout fields map in order to the ids linear1 through linear6, and firstButton
   * and secondButton map to materialbutton1 and materialbutton2.
   */
  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final LinearLayout thirdLinear;

  @NonNull
  public final LinearLayout fourthLinear;

  @NonNull
  public final LinearLayout fifthLinear;

  @NonNull
  public final LinearLayout sixthLinear;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The constructor does no checking. Only bind guarantees that every field refers to a found
   * view.
   */
  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull LinearLayout firstLinear, @NonNull LinearLayout secondLinear,
      @NonNull LinearLayout thirdLinear, @NonNull LinearLayout fourthLinear,
      @NonNull LinearLayout fifthLinear, @NonNull LinearLayout sixthLinear,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.imageView = imageView;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.thirdLinear = thirdLinear;
    this.fourthLinear = fourthLinear;
    this.fifthLinear = fifthLinear;
    this.sixthLinear = sixthLinear;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root that bind expects. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(Layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id that was not found.
    int id;
    // Each failed lookup breaks to the throw below. For example, if appbar through linear3 are
    // found but linear4 is missing, id is left as Id.linear4 and the nine later ids are not
    // searched.
    missingId: {
      id =  Id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id =  Id.cardview1;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id =  Id.imageview1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id =  Id.linear1;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id =  Id.linear2;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id =  Id.linear3;
      LinearLayout thirdLinear = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinear == null) {
        break missingId;
      }

      id =  Id.linear4;
      LinearLayout fourthLinear = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinear == null) {
        break missingId;
      }

      id =  Id.linear5;
      LinearLayout fifthLinear = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinear == null) {
        break missingId;
      }

      id =  Id.linear6;
      LinearLayout sixthLinear = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinear == null) {
        break missingId;
      }

      id =  Id.materialbutton1;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id =  Id.materialbutton2;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Lookups go through ViewBindings.findChildViewById, and the declared local type decides the
      // cast applied to the found view.
      id =  Id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id =  Id.textview1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id =  Id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id =  Id.vscroll1;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. The arguments must follow the
      // constructor order, because many neighbouring parameters share a type and a swap would
      // still compile.
      return new ActivityShareBinding((LinearLayout) rootView, appBar, cardView, imageView,
          firstLinear, secondLinear, thirdLinear, fourthLinear, fifthLinear, sixthLinear,
          firstButton, secondButton, swipeRefresh, textView, toolbar, scrollView);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into the resource
    // name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
  }
}
