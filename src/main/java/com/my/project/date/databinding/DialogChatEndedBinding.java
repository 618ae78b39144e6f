/*
 * Gives typed access to the dialog_chat_ended layout: a LinearLayout root holding a search button
 * and title and subtitle texts. inflate creates the tree and delegates to bind. bind throws a
 * NullPointerException naming the first id it cannot find, rather than returning a partly filled
 * binding.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class DialogChatEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToSearch;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogChatEndedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoToSearch, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToSearch = btnGoToSearch;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attachment is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatEndedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btnGoToSearch, tvSubtitle, tvTitle. Whichever id is in id at the
    // break is the one reported.
    missingId: {
      id = R.id.btnGoToSearch;
      MaterialButton btnGoToSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSearch == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogChatEndedBinding((LinearLayout) rootView, btnGoToSearch, tvSubtitle,
          tvTitle);
    }
    // Turns the id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
