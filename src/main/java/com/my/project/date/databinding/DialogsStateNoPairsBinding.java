/*
 * Gives typed access to the dialogs_state_no_pairs layout: a button, an image and title and
 * subtitle texts under a ScrollView root. inflate builds the view tree and always passes it
 * through bind. bind searches for each child by id and throws on the first one absent, so any
 * returned binding has all fields set. scrollViewDialogsNoPairs is not searched for; it is the
 * root view cast to ScrollView.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class DialogsStateNoPairsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton goToSwipeButton;

  @NonNull
  public final ImageView imageNoPairs;

  @NonNull
  public final ScrollView scrollViewDialogsNoPairs;

  @NonNull
  public final TextView tvDialogsSubtitleNoPairs;

  @NonNull
  public final TextView tvDialogsTitleNoPairs;

  private DialogsStateNoPairsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton goToSwipeButton, @NonNull ImageView imageNoPairs,
      @NonNull ScrollView scrollViewDialogsNoPairs, @NonNull TextView tvDialogsSubtitleNoPairs,
      @NonNull TextView tvDialogsTitleNoPairs) {
    this.rootView = rootView;
    this.goToSwipeButton = goToSwipeButton;
    this.imageNoPairs = imageNoPairs;
    this.scrollViewDialogsNoPairs = scrollViewDialogsNoPairs;
    this.tvDialogsSubtitleNoPairs = tvDialogsSubtitleNoPairs;
    this.tvDialogsTitleNoPairs = tvDialogsTitleNoPairs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsStateNoPairsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsStateNoPairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogs_state_no_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsStateNoPairsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so the break carries the first id not found. If both
    // go_to_swipe_button and imageNoPairs are absent, only go_to_swipe_button is named.
    missingId: {
      id = R.id.go_to_swipe_button;
      MaterialButton goToSwipeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSwipeButton == null) {
        break missingId;
      }

      id = R.id.imageNoPairs;
      ImageView imageNoPairs = ViewBindings.findChildViewById(rootView, id);
      if (imageNoPairs == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView.
      ScrollView scrollViewDialogsNoPairs = (ScrollView) rootView;

      id = R.id.tv_dialogs_subtitle_noPairs;
      TextView tvDialogsSubtitleNoPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsSubtitleNoPairs == null) {
        break missingId;
      }

      id = R.id.tv_dialogs_title_noPairs;
      TextView tvDialogsTitleNoPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsTitleNoPairs == null) {
        break missingId;
      }

      return new DialogsStateNoPairsBinding((ScrollView) rootView, goToSwipeButton, imageNoPairs,
          scrollViewDialogsNoPairs, tvDialogsSubtitleNoPairs, tvDialogsTitleNoPairs);
    }
    // Only reached through a break. The message shows the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
