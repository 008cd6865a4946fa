/*
 * Holds typed references to the views of the fragment_main layout, so callers use fields instead
 * of repeated id lookups. Instances come only from bind. Callers can use bind on a view that is
 * already inflated, or use the two inflate methods, which inflate the layout and then pass its
 * root to bind. bind checks each required id in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws with the resource name of the first missing id. All
 * fields are final and set once in the private constructor, so a binding stays tied to the view
 * tree it was built from.
 */
package com.fenlelia.desarrollo.ubrcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.fenlelia.desarrollo.ubrcontrol.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails with ClassCastException and no binding is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView2;

  @NonNull
  public final ImageButton b1;

  @NonNull
  public final ImageButton b2;

  @NonNull
  public final ImageButton bA;

  @NonNull
  public final ImageButton bB;

  @NonNull
  public final ImageButton bC;

  @NonNull
  public final ImageButton bCenterLeft;

  @NonNull
  public final ImageButton bCenterRight;

  @NonNull
  public final ImageButton bConnect;

  @NonNull
  public final ImageButton bConnectN;

  @NonNull
  public final ImageButton bD;

  @NonNull
  public final ImageButton bDownLeft;

  @NonNull
  public final ImageButton bDownRight;

  @NonNull
  public final ImageButton bL;

  @NonNull
  public final ImageButton bLeftLeft;

  @NonNull
  public final ImageButton bLeftRight;

  @NonNull
  public final ImageButton bR;

  @NonNull
  public final ImageButton bRightLeft;

  @NonNull
  public final ImageButton bRightRight;

  @NonNull
  public final ImageButton bSettings;

  @NonNull
  public final ImageButton bUpLeft;

  @NonNull
  public final ImageButton bUpRight;

  @NonNull
  public final LinearLayout btStartLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageBat;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ProgressBar pBarConnection;

  /**
   * Refers to the same object as rootView, because bind sets it from the root itself rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout placeHolder;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tA;

  @NonNull
  public final TextView tB;

  @NonNull
  public final TextView tC;

  @NonNull
  public final TextView tD;

  @NonNull
  public final TextView tL;

  @NonNull
  public final TextView tR;

  /**
   * Private, so only bind creates instances. Arguments are positional, so the call in bind must
   * list them in exactly this order. Adding a view means changing the field, this signature and
   * that call together.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView2,
      @NonNull ImageButton b1, @NonNull ImageButton b2, @NonNull ImageButton bA,
      @NonNull ImageButton bB, @NonNull ImageButton bC, @NonNull ImageButton bCenterLeft,
      @NonNull ImageButton bCenterRight, @NonNull ImageButton bConnect,
      @NonNull ImageButton bConnectN, @NonNull ImageButton bD, @NonNull ImageButton bDownLeft,
      @NonNull ImageButton bDownRight, @NonNull ImageButton bL, @NonNull ImageButton bLeftLeft,
      @NonNull ImageButton bLeftRight, @NonNull ImageButton bR, @NonNull ImageButton bRightLeft,
      @NonNull ImageButton bRightRight, @NonNull ImageButton bSettings,
      @NonNull ImageButton bUpLeft, @NonNull ImageButton bUpRight,
      @NonNull LinearLayout btStartLayout, @NonNull Guideline guideline2,
      @NonNull ImageView imageBat, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ProgressBar pBarConnection, @NonNull ConstraintLayout placeHolder,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView tA, @NonNull TextView tB,
      @NonNull TextView tC, @NonNull TextView tD, @NonNull TextView tL, @NonNull TextView tR) {
    this.rootView = rootView;
    this.adView2 = adView2;
    this.b1 = b1;
    this.b2 = b2;
    this.bA = bA;
    this.bB = bB;
    this.bC = bC;
    this.bCenterLeft = bCenterLeft;
    this.bCenterRight = bCenterRight;
    this.bConnect = bConnect;
    this.bConnectN = bConnectN;
    this.bD = bD;
    this.bDownLeft = bDownLeft;
    this.bDownRight = bDownRight;
    this.bL = bL;
    this.bLeftLeft = bLeftLeft;
    this.bLeftRight = bLeftRight;
    this.bR = bR;
    this.bRightLeft = bRightLeft;
    this.bRightRight = bRightRight;
    this.bSettings = bSettings;
    this.bUpLeft = bUpLeft;
    this.bUpRight = bUpRight;
    this.btStartLayout = btStartLayout;
    this.guideline2 = guideline2;
    this.imageBat = imageBat;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.pBarConnection = pBarConnection;
    this.placeHolder = placeHolder;
    this.t1 = t1;
    this.t2 = t2;
    this.tA = tA;
    this.tB = tB;
    this.tC = tC;
    this.tD = tD;
    this.tL = tL;
    this.tR = tR;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same object that is
   * exposed publicly as placeHolder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not generated from a parent and the view
   * is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_main, optionally adds it to parent, and binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so inflate returns the layout's
    // own root rather than the parent. The parent still supplies layout parameters for the root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout and inflates nothing itself. Each call
   * returns a new binding, so binding the same view twice gives two objects that refer to the same
   * views.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup writes id before it searches, so after a break id still holds the id that
    // failed. The block's return is reached only when every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both b2 and tR
      // are absent, only b2 is reported.
      id = R.id.adView2;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has that id. The target type comes from the assignment, so a view of another class
      // under this id raises ClassCastException rather than returning null.
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.b1;
      ImageButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bA;
      ImageButton bA = ViewBindings.findChildViewById(rootView, id);
      if (bA == null) {
        break missingId;
      }

      id = R.id.bB;
      ImageButton bB = ViewBindings.findChildViewById(rootView, id);
      if (bB == null) {
        break missingId;
      }

      id = R.id.bC;
      ImageButton bC = ViewBindings.findChildViewById(rootView, id);
      if (bC == null) {
        break missingId;
      }

      id = R.id.bCenterLeft;
      ImageButton bCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (bCenterLeft == null) {
        break missingId;
      }

      id = R.id.bCenterRight;
      ImageButton bCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (bCenterRight == null) {
        break missingId;
      }

      id = R.id.bConnect;
      ImageButton bConnect = ViewBindings.findChildViewById(rootView, id);
      if (bConnect == null) {
        break missingId;
      }

      id = R.id.bConnectN;
      ImageButton bConnectN = ViewBindings.findChildViewById(rootView, id);
      if (bConnectN == null) {
        break missingId;
      }

      id = R.id.bD;
      ImageButton bD = ViewBindings.findChildViewById(rootView, id);
      if (bD == null) {
        break missingId;
      }

      id = R.id.bDownLeft;
      ImageButton bDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (bDownLeft == null) {
        break missingId;
      }

      id = R.id.bDownRight;
      ImageButton bDownRight = ViewBindings.findChildViewById(rootView, id);
      if (bDownRight == null) {
        break missingId;
      }

      id = R.id.bL;
      ImageButton bL = ViewBindings.findChildViewById(rootView, id);
      if (bL == null) {
        break missingId;
      }

      id = R.id.bLeftLeft;
      ImageButton bLeftLeft = ViewBindings.findChildViewById(rootView, id);
      if (bLeftLeft == null) {
        break missingId;
      }

      id = R.id.bLeftRight;
      ImageButton bLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (bLeftRight == null) {
        break missingId;
      }

      id = R.id.bR;
      ImageButton bR = ViewBindings.findChildViewById(rootView, id);
      if (bR == null) {
        break missingId;
      }

      id = R.id.bRightLeft;
      ImageButton bRightLeft = ViewBindings.findChildViewById(rootView, id);
      if (bRightLeft == null) {
        break missingId;
      }

      id = R.id.bRightRight;
      ImageButton bRightRight = ViewBindings.findChildViewById(rootView, id);
      if (bRightRight == null) {
        break missingId;
      }

      id = R.id.bSettings;
      ImageButton bSettings = ViewBindings.findChildViewById(rootView, id);
      if (bSettings == null) {
        break missingId;
      }

      id = R.id.bUpLeft;
      ImageButton bUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (bUpLeft == null) {
        break missingId;
      }

      id = R.id.bUpRight;
      ImageButton bUpRight = ViewBindings.findChildViewById(rootView, id);
      if (bUpRight == null) {
        break missingId;
      }

      // The resource id is written bt_start_layout while the field is btStartLayout. The lookup
      // must use the R.id name, and a failure message would show bt_start_layout.
      id = R.id.bt_start_layout;
      LinearLayout btStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (btStartLayout == null) {
        break missingId;
      }

      // A Guideline is looked up and required like any other child, so removing it from the layout
      // makes bind fail even though it only positions other views.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageBat;
      ImageView imageBat = ViewBindings.findChildViewById(rootView, id);
      if (imageBat == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.pBarConnection;
      ProgressBar pBarConnection = ViewBindings.findChildViewById(rootView, id);
      if (pBarConnection == null) {
        break missingId;
      }

      // placeHolder is taken from the root itself instead of by id, since findChildViewById only
      // searches below the root. This cast, and the one in the return call, require
      // fragment_main's root to be a ConstraintLayout.
      ConstraintLayout placeHolder = (ConstraintLayout) rootView;

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.tA;
      TextView tA = ViewBindings.findChildViewById(rootView, id);
      if (tA == null) {
        break missingId;
      }

      id = R.id.tB;
      TextView tB = ViewBindings.findChildViewById(rootView, id);
      if (tB == null) {
        break missingId;
      }

      id = R.id.tC;
      TextView tC = ViewBindings.findChildViewById(rootView, id);
      if (tC == null) {
        break missingId;
      }

      id = R.id.tD;
      TextView tD = ViewBindings.findChildViewById(rootView, id);
      if (tD == null) {
        break missingId;
      }

      id = R.id.tL;
      TextView tL = ViewBindings.findChildViewById(rootView, id);
      if (tL == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.tR;
      TextView tR = ViewBindings.findChildViewById(rootView, id);
      if (tR == null) {
        break missingId;
      }

      // Reached only when no break fired. The same root object goes in twice: as the private root
      // and, through placeHolder, as a public field.
      return new FragmentMainBinding((ConstraintLayout) rootView, adView2, b1, b2, bA, bB, bC,
          bCenterLeft, bCenterRight, bConnect, bConnectN, bD, bDownLeft, bDownRight, bL, bLeftLeft,
          bLeftRight, bR, bRightLeft, bRightRight, bSettings, bUpLeft, bUpRight, btStartLayout,
          guideline2, imageBat, imageView, imageView2, imageView3, imageView5, imageView6,
          pBarConnection, placeHolder, t1, t2, tA, tB, tC, tD, tL, tR);
    }
    // Turns the numeric id into a name of the form package:type/entry, so the message names the
    // missing view rather than a number. getResourceName throws Resources.NotFoundException if the
    // id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException at bind time, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
