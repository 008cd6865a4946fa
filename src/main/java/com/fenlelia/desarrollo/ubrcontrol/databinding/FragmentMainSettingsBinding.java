/*
 * Binds the fragment_main_settings layout. The two inflate methods inflate it and hand the root to
 * bind, which finds seven required child views by id in a fixed order and stores them in final
 * fields through the private constructor. If any id is missing, bind stops at the first one and
 * throws with its resource name, so a binding exists only when every view is present.
 */
package com.fenlelia.desarrollo.ubrcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.desarrollo.ubrcontrol.R;

public final class FragmentMainSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bBack;

  @NonNull
  public final Button bControlSettins;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bRateApp;

  @NonNull
  public final Button bSelectBt;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Arguments are positional and must match the order used in the return call of bind.
   */
  private FragmentMainSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bBack, @NonNull Button bControlSettins, @NonNull Button bInfo,
      @NonNull Button bRateApp, @NonNull Button bSelectBt, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bControlSettins = bControlSettins;
    this.bInfo = bInfo;
    this.bRateApp = bRateApp;
    this.bSelectBt = bSelectBt;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root, not parent, is returned and bound. parent
    // only supplies layout parameters, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order runs from bBack to guideline7, and that order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.bBack;
      ImageButton bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.bControlSettins;
      Button bControlSettins = ViewBindings.findChildViewById(rootView, id);
      if (bControlSettins == null) {
        break missingId;
      }

      id = R.id.bInfo;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.bRateApp;
      Button bRateApp = ViewBindings.findChildViewById(rootView, id);
      if (bRateApp == null) {
        break missingId;
      }

      id = R.id.bSelectBt;
      Button bSelectBt = ViewBindings.findChildViewById(rootView, id);
      if (bSelectBt == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // No field here refers to the root itself, so the root is reachable only through getRoot.
      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentMainSettingsBinding((ConstraintLayout) rootView, bBack, bControlSettins,
          bInfo, bRateApp, bSelectBt, guideline6, guideline7);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
