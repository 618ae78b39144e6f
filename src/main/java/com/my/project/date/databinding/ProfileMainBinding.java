/*
 * Binds the views of the profile_main layout to typed public fields so callers reach them without
 * repeated id lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * resolves ten required child views in a fixed order and throws at the first one it cannot find. A
 * caller that already holds the inflated view can call bind directly. Every field is final and set
 * once in the private constructor, and getRoot returns the layout's ConstraintLayout root.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.my.project.date.R;

public final class ProfileMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEditDoneNameAge;

  @NonNull
  public final ImageButton btnEditNameAge;

  @NonNull
  public final MaterialCardView cardMainName;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView tvKilometersAway;

  @NonNull
  public final TextView tvMainAge;

  @NonNull
  public final AutoCompleteTextView tvMainName;

  private ProfileMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEditDoneNameAge, @NonNull ImageButton btnEditNameAge,
      @NonNull MaterialCardView cardMainName, @NonNull RecyclerView carousel,
      @NonNull ImageView imageView, @NonNull ImageView imageViewLocation, @NonNull ImageView info,
      @NonNull TextView tvKilometersAway, @NonNull TextView tvMainAge,
      @NonNull AutoCompleteTextView tvMainName) {
    this.rootView = rootView;
    this.btnEditDoneNameAge = btnEditDoneNameAge;
    this.btnEditNameAge = btnEditNameAge;
    this.cardMainName = cardMainName;
    this.carousel = carousel;
    this.imageView = imageView;
    this.imageViewLocation = imageViewLocation;
    this.info = info;
    this.tvKilometersAway = tvKilometersAway;
    this.tvMainAge = tvMainAge;
    this.tvMainName = tvMainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
   * attributes have no effect until it is added to a container.
   */
  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so inflate returns the layout root rather than parent;
    // parent, when given, only supplies LayoutParams. Attaching is done separately below.
    View root = inflater.inflate(R.layout.profile_main, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a check breaks out of the block it still holds
    // the id that failed.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error
    // path; only a complete set of ten views reaches the return.
    missingId: {
      id = R.id.btn_edit_done_nameAge;
      ImageButton btnEditDoneNameAge = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDoneNameAge == null) {
        break missingId;
      }

      id = R.id.btn_edit_nameAge;
      ImageButton btnEditNameAge = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNameAge == null) {
        break missingId;
      }

      id = R.id.card_main_name;
      MaterialCardView cardMainName = ViewBindings.findChildViewById(rootView, id);
      if (cardMainName == null) {
        break missingId;
      }

      id = R.id.carousel;
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      ImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_kilometers_away;
      TextView tvKilometersAway = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometersAway == null) {
        break missingId;
      }

      id = R.id.tv_main_age;
      TextView tvMainAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAge == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      AutoCompleteTextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ProfileMainBinding((ConstraintLayout) rootView, btnEditDoneNameAge,
          btnEditNameAge, cardMainName, carousel, imageView, imageViewLocation, info,
          tvKilometersAway, tvMainAge, tvMainName);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the first
    // eight lookups succeed and tv_main_age is absent, the message ends with id/tv_main_age and
    // tv_main_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
