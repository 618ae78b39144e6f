/*
 * Gives typed access to the dialogs_state_one_pair layout: a FrameLayout, a ShapeableImageView and
 * title and subtitle texts under a ScrollView root. Either inflate overload leads into bind. bind
 * finds each child by id in a fixed order and builds the binding only when all are present.
 * scrollViewDialogsOnePair is not looked up; bind sets it to the root, so it matches getRoot().
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class DialogsStateOnePairBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameOnePair;

  @NonNull
  public final ShapeableImageView imageOnePair;

  @NonNull
  public final ScrollView scrollViewDialogsOnePair;

  @NonNull
  public final TextView tvDialogsSubtitleOnePair;

  @NonNull
  public final TextView tvDialogsTitleOnePair;

  private DialogsStateOnePairBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameOnePair, @NonNull ShapeableImageView imageOnePair,
      @NonNull ScrollView scrollViewDialogsOnePair, @NonNull TextView tvDialogsSubtitleOnePair,
      @NonNull TextView tvDialogsTitleOnePair) {
    this.rootView = rootView;
    this.frameOnePair = frameOnePair;
    this.imageOnePair = imageOnePair;
    this.scrollViewDialogsOnePair = scrollViewDialogsOnePair;
    this.tvDialogsSubtitleOnePair = tvDialogsSubtitleOnePair;
    this.tvDialogsTitleOnePair = tvDialogsTitleOnePair;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsStateOnePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsStateOnePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in the addView below rather than in the inflater. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogs_state_one_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsStateOnePairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of searches: frameOnePair, imageOnePair, then the subtitle and title texts. Each
    // lookup overwrites id first, so a break reports the earliest child not found.
    missingId: {
      id = R.id.frameOnePair;
      FrameLayout frameOnePair = ViewBindings.findChildViewById(rootView, id);
      if (frameOnePair == null) {
        break missingId;
      }

      id = R.id.imageOnePair;
      ShapeableImageView imageOnePair = ViewBindings.findChildViewById(rootView, id);
      if (imageOnePair == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ScrollView.
      ScrollView scrollViewDialogsOnePair = (ScrollView) rootView;

      id = R.id.tv_dialogs_subtitle_onePair;
      TextView tvDialogsSubtitleOnePair = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsSubtitleOnePair == null) {
        break missingId;
      }

      id = R.id.tv_dialogs_title_onePair;
      TextView tvDialogsTitleOnePair = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsTitleOnePair == null) {
        break missingId;
      }

      return new DialogsStateOnePairBinding((ScrollView) rootView, frameOnePair, imageOnePair,
          scrollViewDialogsOnePair, tvDialogsSubtitleOnePair, tvDialogsTitleOnePair);
    }
    // Names the missing view by its resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
