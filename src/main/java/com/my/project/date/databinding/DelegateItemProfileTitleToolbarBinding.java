/*
 * Gives typed access to the delegate_item_profile_title_toolbar layout: back and edit image
 * buttons, a progress text and a title text under a ConstraintLayout root. inflate builds the view
 * tree and hands it to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only once all of them are found, so every public field is non-null in any binding it
 * returns.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.project.date.R;

public final class DelegateItemProfileTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final ImageButton btnToolbarEdit;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView tvToolbarTitle;

  private DelegateItemProfileTitleToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnToolbarBack, @NonNull ImageButton btnToolbarEdit,
      @NonNull TextView progressTextView, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarEdit = btnToolbarEdit;
    this.progressTextView = progressTextView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemProfileTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, for callers that attach it themselves
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateItemProfileTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens in the addView below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_item_profile_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemProfileTitleToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is rewritten before every search, so the break leaves the id of the first child not
    // found. For example, a layout missing both btn_toolbar_edit and tv_toolbar_title reports only
    // btn_toolbar_edit.
    missingId: {
      id = R.id.btn_toolbar_back;
      ImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_edit;
      ImageButton btnToolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarEdit == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DelegateItemProfileTitleToolbarBinding((ConstraintLayout) rootView, btnToolbarBack,
          btnToolbarEdit, progressTextView, tvToolbarTitle);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
