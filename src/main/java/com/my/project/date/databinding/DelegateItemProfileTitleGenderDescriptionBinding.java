/*
 * Binds the delegate_item_profile_title_gender_description layout, whose root is a
 * MaterialCardView holding three edit buttons, an AutoCompleteTextView subtitle and a TextView
 * title. inflate creates the tree, and bind resolves each child by id, stopping at the first
 * missing one. The root card is also exposed as cardGenderDescription.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.my.project.date.R;

public final class DelegateItemProfileTitleGenderDescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnEditDescription;

  @NonNull
  public final ImageButton btnEditDoneDescription;

  @NonNull
  public final ImageButton btnEditGender;

  @NonNull
  public final MaterialCardView cardGenderDescription;

  @NonNull
  public final AutoCompleteTextView tvTitleGdSubtitle;

  @NonNull
  public final TextView tvTitleGdTitle;

  private DelegateItemProfileTitleGenderDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEditDescription, @NonNull ImageButton btnEditDoneDescription,
      @NonNull ImageButton btnEditGender, @NonNull MaterialCardView cardGenderDescription,
      @NonNull AutoCompleteTextView tvTitleGdSubtitle, @NonNull TextView tvTitleGdTitle) {
    this.rootView = rootView;
    this.btnEditDescription = btnEditDescription;
    this.btnEditDoneDescription = btnEditDoneDescription;
    this.btnEditGender = btnEditGender;
    this.cardGenderDescription = cardGenderDescription;
    this.tvTitleGdSubtitle = tvTitleGdSubtitle;
    this.tvTitleGdTitle = tvTitleGdTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemProfileTitleGenderDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateItemProfileTitleGenderDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, is what gets bound. A
    // non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.delegate_item_profile_title_gender_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemProfileTitleGenderDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit_description;
      ImageButton btnEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDescription == null) {
        break missingId;
      }

      id = R.id.btn_edit_done_description;
      ImageButton btnEditDoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDoneDescription == null) {
        break missingId;
      }

      id = R.id.btn_edit_gender;
      ImageButton btnEditGender = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGender == null) {
        break missingId;
      }

      // The card field is the root itself and needs no lookup, so it sits between the button and
      // text lookups without changing id. A root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cardGenderDescription = (MaterialCardView) rootView;

      id = R.id.tv_title_gd_subtitle;
      // The subtitle must be an AutoCompleteTextView in the layout. findChildViewById returns it
      // typed to match the field, so a plain TextView under this id would fail with a
      // ClassCastException on assignment.
      AutoCompleteTextView tvTitleGdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGdSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title_gd_title;
      TextView tvTitleGdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGdTitle == null) {
        break missingId;
      }

      return new DelegateItemProfileTitleGenderDescriptionBinding((MaterialCardView) rootView,
          btnEditDescription, btnEditDoneDescription, btnEditGender, cardGenderDescription,
          tvTitleGdSubtitle, tvTitleGdTitle);
    }
    // Reached only via break, when id holds the id of the missing view. For example, a layout
    // without btn_edit_gender produces a message ending in that resource name, and the title and
    // subtitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
