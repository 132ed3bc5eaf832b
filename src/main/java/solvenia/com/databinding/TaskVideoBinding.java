/*
 * Wraps an inflated video-task layout: a LinearLayout root holding a MaterialCardView, a JzvdStd
 * player and an inner LinearLayout, exposed as final fields. inflate builds the view tree and
 * passes its root to bind, or callers use bind on an existing view; bind looks up each child by id
 * and builds the binding.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.google.android.material.card.MaterialCardView;

import unnamed.AppResourceIds;
import unnamed.StringDecoder;

/**
 * View binding for the task_video layout.
 */
public final class TaskVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final JzvdStd video;

  @NonNull
  public final LinearLayout container;

  public TaskVideoBinding(@NonNull LinearLayout root, @NonNull MaterialCardView cardView,
      @NonNull JzvdStd video, @NonNull LinearLayout container) {
    this.root = root;
    this.cardView = cardView;
    this.video = video;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the view is
    // added by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResourceIds.Layout.task_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TaskVideoBinding.bind(root);
  }

  @NonNull
  public static TaskVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the lookups stop at the first miss. After a
    // break, id therefore names the first child that was not found.
    missingId: {
      id = AppResourceIds.Id.cardview1;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResourceIds.Id.jz;
      JzvdStd video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = AppResourceIds.Id.linear1;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new TaskVideoBinding((LinearLayout) rootView, cardView, video, container);
    }
    String idName = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by the full resource name of the
    // missing id.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(idName));
  }
}
