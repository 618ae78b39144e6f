/*
 * Binds the item_incoming_text_message layout: inflate creates the view tree and hands its root to
 * bind, which looks up six child views by ID and keeps them in final fields beside the root. A
 * binding exists only once every lookup has succeeded, so callers can read each field without null
 * checks. The two inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the view. The one-argument form passes no parent and never attaches.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ItemIncomingTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewItem;

  @NonNull
  public final ShapeableImageView imageViewItemMessageImage;

  @NonNull
  public final RelativeLayout layoutFlexboxWrapper;

  @NonNull
  public final TextView textViewItemMessageText;

  @NonNull
  public final TextView textViewItemMessageTimeImage;

  @NonNull
  public final TextView textViewItemMessageTimeText;

  private ItemIncomingTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewItem, @NonNull ShapeableImageView imageViewItemMessageImage,
      @NonNull RelativeLayout layoutFlexboxWrapper, @NonNull TextView textViewItemMessageText,
      @NonNull TextView textViewItemMessageTimeImage,
      @NonNull TextView textViewItemMessageTimeText) {
    this.rootView = rootView;
    this.cardViewItem = cardViewItem;
    this.imageViewItemMessageImage = imageViewItemMessageImage;
    this.layoutFlexboxWrapper = layoutFlexboxWrapper;
    this.textViewItemMessageText = textViewItemMessageText;
    this.textViewItemMessageTimeImage = textViewItemMessageTimeImage;
    this.textViewItemMessageTimeText = textViewItemMessageTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. The view is
    // added below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incoming_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingTextMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if cardViewItem is found but imageViewItemMessageImage is not, the block exits
      // with id equal to R.id.imageViewItemMessageImage.
      id = R.id.cardViewItem;
      MaterialCardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.imageViewItemMessageImage;
      ShapeableImageView imageViewItemMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemMessageImage == null) {
        break missingId;
      }

      id = R.id.layoutFlexboxWrapper;
      // findChildViewById is generic, so a view with this ID that is not a RelativeLayout fails
      // with ClassCastException on assignment rather than being reported as missing.
      RelativeLayout layoutFlexboxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexboxWrapper == null) {
        break missingId;
      }

      id = R.id.textViewItemMessageText;
      TextView textViewItemMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMessageText == null) {
        break missingId;
      }

      id = R.id.textViewItemMessageTimeImage;
      TextView textViewItemMessageTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMessageTimeImage == null) {
        break missingId;
      }

      id = R.id.textViewItemMessageTimeText;
      TextView textViewItemMessageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMessageTimeText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemIncomingTextMessageBinding((ConstraintLayout) rootView, cardViewItem,
          imageViewItemMessageImage, layoutFlexboxWrapper, textViewItemMessageText,
          textViewItemMessageTimeImage, textViewItemMessageTimeText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the view, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
