/*
 * Binds the launch screen layout by inflating it and then resolving a Lottie animation view, a
 * text view and a ToothyProgress into final public fields. Callers get an instance from inflate,
 * which inflates and then calls bind, or from bind on a view that is already inflated. The
 * constructor only stores the references it is given. bind throws a NullPointerException whose
 * message ends with the resource name of the missing id whenever a lookup comes back empty, so
 * bind never returns an instance with an absent child.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tornelin.widget.ToothyProgress;

import unnamed.AppResourceIds.Id;
import unnamed.AppResourceIds.Layout;
import unnamed.StringDecoder;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from the root cast to FrameLayout, so it refers to the same object as rootView rather than
   * to a separate child.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToothyProgress toothyProgress;

  public ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LottieAnimationView lottieView,
      @NonNull TextView textView, @NonNull ToothyProgress toothyProgress) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.lottieView = lottieView;
    this.textView = textView;
    this.toothyProgress = toothyProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, instead
    // of the parent. Passing the parent still lets the inflater build layout params that match it.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(Layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout frameContainer = (FrameLayout) rootView;

    int lottieViewId =  Id.lottieAnimationView;
    LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, lottieViewId);
    if (lottieView == null) {

      // getResourceName turns the numeric id into its full resource name, so the exception
      // identifies which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(lottieViewId);
      throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
    }

    int textViewId =  Id.textview;
    TextView textView = ViewBindings.findChildViewById(rootView, textViewId);
    if (textView == null) {

      String missingId = rootView.getResources().getResourceName(textViewId);
      throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
    }

    int toothyProgressId =  Id.toothyProgress;
    ToothyProgress toothyProgress = ViewBindings.findChildViewById(rootView, toothyProgressId);
    if (toothyProgress == null) {

      String missingId = rootView.getResources().getResourceName(toothyProgressId);
      throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
    }

    return new ActivityLaunchBinding((FrameLayout) rootView, frameContainer, lottieView, textView,
        toothyProgress);
  }
}
