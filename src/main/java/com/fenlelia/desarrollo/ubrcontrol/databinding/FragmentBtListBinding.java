/*
 * Gives typed access to the views of the fragment_bt_list layout. Either inflate method loads the
 * layout and passes its root to bind, which finds thirteen child views by id and builds the
 * binding only when all of them are present, otherwise it throws. The root must be a
 * ConstraintLayout, since bind casts it. Once built, every field is final and holds the view found
 * by bind, so callers reach the buttons, cards, lists, progress bar and text views without further
 * lookups.
 */
package com.fenlelia.desarrollo.ubrcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.desarrollo.ubrcontrol.R;

public final class FragmentBtListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot() and kept apart from the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bBack;

  @NonNull
  public final ImageButton bBtOn;

  @NonNull
  public final ImageButton bSearch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView rcViewFound;

  @NonNull
  public final RecyclerView rcViewPaired;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final TextView tvFoundEmpty;

  @NonNull
  public final TextView tvPaired;

  @NonNull
  public final TextView tvPlistEmpty;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private FragmentBtListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton bBack,
      @NonNull ImageButton bBtOn, @NonNull ImageButton bSearch, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull Guideline guideline5,
      @NonNull RecyclerView rcViewFound, @NonNull RecyclerView rcViewPaired,
      @NonNull ProgressBar searchProgress, @NonNull TextView tvFoundEmpty,
      @NonNull TextView tvPaired, @NonNull TextView tvPlistEmpty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bBtOn = bBtOn;
    this.bSearch = bSearch;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.guideline5 = guideline5;
    this.rcViewFound = rcViewFound;
    this.rcViewPaired = rcViewPaired;
    this.searchProgress = searchProgress;
    this.tvFoundEmpty = tvFoundEmpty;
    this.tvPaired = tvPaired;
    this.tvPlistEmpty = tvPlistEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentBtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done
    // separately by addView, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view: if
    // bBtOn is absent, id is R.id.bBtOn and bSearch onward are never looked up.
    missingId: {
      id = R.id.bBack;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // variable's type, so a view with this id but another class throws ClassCastException here.
      ImageButton bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.bBtOn;
      ImageButton bBtOn = ViewBindings.findChildViewById(rootView, id);
      if (bBtOn == null) {
        break missingId;
      }

      id = R.id.bSearch;
      ImageButton bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.rcViewFound;
      RecyclerView rcViewFound = ViewBindings.findChildViewById(rootView, id);
      if (rcViewFound == null) {
        break missingId;
      }

      id = R.id.rcViewPaired;
      RecyclerView rcViewPaired = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPaired == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.tvFoundEmpty;
      TextView tvFoundEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundEmpty == null) {
        break missingId;
      }

      id = R.id.tvPaired;
      TextView tvPaired = ViewBindings.findChildViewById(rootView, id);
      if (tvPaired == null) {
        break missingId;
      }

      id = R.id.tvPlistEmpty;
      TextView tvPlistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPlistEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentBtListBinding((ConstraintLayout) rootView, bBack, bBtOn, bSearch, cardView,
          cardView2, guideline5, rcViewFound, rcViewPaired, searchProgress, tvFoundEmpty, tvPaired,
          tvPlistEmpty, tvSearch);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if no
    // resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
