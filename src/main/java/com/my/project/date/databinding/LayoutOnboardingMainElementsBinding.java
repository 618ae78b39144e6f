/*
 * Binds the layout_onboarding_main_elements layout, a ConstraintLayout root with a button, a
 * TextView and an ImageView found by ID. inflate builds the tree and hands its root to bind, which
 * creates the binding only after all three views are found. Otherwise it throws naming the first
 * absent ID.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class LayoutOnboardingMainElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMainElementBack;

  @NonNull
  public final TextView tvAppSubtitle;

  /**
   * Declared as ImageView, matching the lookup in bind. A view with this ID of another class would
   * fail there with ClassCastException.
   */
  @NonNull
  public final ImageView tvAppTitle;

  private LayoutOnboardingMainElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMainElementBack, @NonNull TextView tvAppSubtitle,
      @NonNull ImageView tvAppTitle) {
    this.rootView = rootView;
    this.btnMainElementBack = btnMainElementBack;
    this.tvAppSubtitle = tvAppSubtitle;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingMainElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingMainElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only provides layout parameters, and attachment is
    // left to attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_onboarding_main_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingMainElementsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is updated before every lookup, so it names whichever view triggered the break. For
      // example, a missing tv_appSubtitle leaves id as R.id.tv_appSubtitle even though
      // btn_main_element_back was found.
      id = R.id.btn_main_element_back;
      MaterialButton btnMainElementBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMainElementBack == null) {
        break missingId;
      }

      id = R.id.tv_appSubtitle;
      TextView tvAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_appTitle;
      ImageView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutOnboardingMainElementsBinding((ConstraintLayout) rootView, btnMainElementBack,
          tvAppSubtitle, tvAppTitle);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
