/*
 * Binds the permissions layout, a CoordinatorLayout root holding a close image button, two
 * material buttons and a nested scroll view, to final public fields. inflate inflates the layout
 * and passes its root to bind. bind looks up the four children by id in a fixed order and hands
 * them to a constructor that only stores them. The first lookup that comes back empty ends the
 * search and causes a NullPointerException naming that id.
 */
package solvenia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import unnamed.AppResourceIds.Id;
import unnamed.AppResourceIds.Layout;
import unnamed.StringDecoder;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton fileButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton noticeButton;

  public ActivityPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeButton, @NonNull MaterialButton fileButton,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton noticeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fileButton = fileButton;
    this.scrollView = scrollView;
    this.noticeButton = noticeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the layout root, not the parent, is returned to bind. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(Layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break it identifies the missing view.
    int id;
    // A failed lookup breaks to the throw that follows. For example, if close and file are found
    // but nested_scroll_view is not, the message names nested_scroll_view and notice is never
    // looked up.
    missingId: {
      id =  Id.close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id =  Id.file;
      MaterialButton fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id =  Id.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id =  Id.notice;
      MaterialButton noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, after all four lookups
      // have succeeded.
      return new ActivityPermissionsBinding((CoordinatorLayout) rootView, closeButton, fileButton,
          scrollView, noticeButton);
    }
    // Reached only when a lookup failed. The resource name of the failing id is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode( new byte[] {},  new byte[] {}).concat(missingId));
  }
}
