/*
 * Gives typed access to the views of the delegate_item_profile_title_passions layout: the two edit
 * buttons, the Flow helper, the title text and the enclosing card. Both inflate overloads end in
 * bind. bind resolves each child by id, casts the root to MaterialCardView and passes every
 * reference to the private constructor. A binding exists only after all lookups succeed, so no
 * public field is left null.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.my.project.date.R;

public final class DelegateItemProfileTitlePassionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnEditDonePassions;

  @NonNull
  public final ImageButton btnEditPassions;

  @NonNull
  public final MaterialCardView cardInterests;

  @NonNull
  public final ConstraintLayout containerTitleInterests;

  @NonNull
  public final Flow titleFlowInterests;

  @NonNull
  public final TextView tvTitleInterestsTitle;

  private DelegateItemProfileTitlePassionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEditDonePassions, @NonNull ImageButton btnEditPassions,
      @NonNull MaterialCardView cardInterests, @NonNull ConstraintLayout containerTitleInterests,
      @NonNull Flow titleFlowInterests, @NonNull TextView tvTitleInterestsTitle) {
    this.rootView = rootView;
    this.btnEditDonePassions = btnEditDonePassions;
    this.btnEditPassions = btnEditPassions;
    this.cardInterests = cardInterests;
    this.containerTitleInterests = containerTitleInterests;
    this.titleFlowInterests = titleFlowInterests;
    this.tvTitleInterestsTitle = tvTitleInterestsTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemProfileTitlePassionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateItemProfileTitlePassionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while leaving attachment to the addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.delegate_item_profile_title_passions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemProfileTitlePassionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break carries the id of the first child not found. If
    // both buttons are missing, only btn_edit_done_passions is reported.
    missingId: {
      id = R.id.btn_edit_done_passions;
      ImageButton btnEditDonePassions = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDonePassions == null) {
        break missingId;
      }

      id = R.id.btn_edit_passions;
      ImageButton btnEditPassions = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPassions == null) {
        break missingId;
      }

      // The root serves as cardInterests. The cast throws ClassCastException if the layout root is
      // not a MaterialCardView.
      MaterialCardView cardInterests = (MaterialCardView) rootView;

      id = R.id.container_title_interests;
      ConstraintLayout containerTitleInterests = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleInterests == null) {
        break missingId;
      }

      id = R.id.title_flow_interests;
      Flow titleFlowInterests = ViewBindings.findChildViewById(rootView, id);
      if (titleFlowInterests == null) {
        break missingId;
      }

      id = R.id.tv_title_interests_title;
      TextView tvTitleInterestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInterestsTitle == null) {
        break missingId;
      }

      return new DelegateItemProfileTitlePassionsBinding((MaterialCardView) rootView,
          btnEditDonePassions, btnEditPassions, cardInterests, containerTitleInterests,
          titleFlowInterests, tvTitleInterestsTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
