/*
 * Gives typed access to the dialogs_state_many_pairs layout: a CustomImageGroupView and title and
 * subtitle texts inside a ScrollView root. inflate creates the tree and bind fills the fields,
 * returning a binding only when every child id is found. scrollViewDialogsManyPairs is taken from
 * the root itself, so it and getRoot() refer to the same ScrollView.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.project.date.R;
import com.my.project.date.presentation.ui.custom.CustomImageGroupView;

public final class DialogsStateManyPairsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomImageGroupView customImages;

  @NonNull
  public final ScrollView scrollViewDialogsManyPairs;

  @NonNull
  public final TextView tvDialogsSubtitleManyPairs;

  @NonNull
  public final TextView tvDialogsTitleManyPairs;

  private DialogsStateManyPairsBinding(@NonNull ScrollView rootView,
      @NonNull CustomImageGroupView customImages, @NonNull ScrollView scrollViewDialogsManyPairs,
      @NonNull TextView tvDialogsSubtitleManyPairs, @NonNull TextView tvDialogsTitleManyPairs) {
    this.rootView = rootView;
    this.customImages = customImages;
    this.scrollViewDialogsManyPairs = scrollViewDialogsManyPairs;
    this.tvDialogsSubtitleManyPairs = tvDialogsSubtitleManyPairs;
    this.tvDialogsTitleManyPairs = tvDialogsTitleManyPairs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsStateManyPairsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsStateManyPairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialogs_state_many_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsStateManyPairsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go customImages, tv_dialogs_subtitle_manyPairs, tv_dialogs_title_manyPairs. A break
    // keeps the id of the first one missing, so that id is what the error names.
    missingId: {
      id = R.id.customImages;
      CustomImageGroupView customImages = ViewBindings.findChildViewById(rootView, id);
      if (customImages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ScrollView.
      ScrollView scrollViewDialogsManyPairs = (ScrollView) rootView;

      id = R.id.tv_dialogs_subtitle_manyPairs;
      TextView tvDialogsSubtitleManyPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsSubtitleManyPairs == null) {
        break missingId;
      }

      id = R.id.tv_dialogs_title_manyPairs;
      TextView tvDialogsTitleManyPairs = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogsTitleManyPairs == null) {
        break missingId;
      }

      return new DialogsStateManyPairsBinding((ScrollView) rootView, customImages,
          scrollViewDialogsManyPairs, tvDialogsSubtitleManyPairs, tvDialogsTitleManyPairs);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
