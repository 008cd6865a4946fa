/*
 * Gives typed access to the activity_main_update layout, whose root is a FrameLayout. Either
 * inflate method loads the layout and hands its root to bind, which casts it and keeps it both as
 * the root and as placeHolder.
 */
package com.fenlelia.desarrollo.ubrcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlelia.desarrollo.ubrcontrol.R;

public final class ActivityMainUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout placeHolder;

  private ActivityMainUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; the addView below adds it only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainUpdateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the placeholder, so placeHolder and getRoot() return the same
    // FrameLayout; the cast throws ClassCastException if the layout root is another view type.
    FrameLayout placeHolder = (FrameLayout) rootView;

    return new ActivityMainUpdateBinding((FrameLayout) rootView, placeHolder);
  }
}
