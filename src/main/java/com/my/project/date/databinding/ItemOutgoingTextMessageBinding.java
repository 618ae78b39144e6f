/*
 * Binds the item_outgoing_text_message layout, whose six bound views share IDs with the incoming
 * message item. Here, though, layoutFlexboxWrapper is held as a ConstraintLayout. inflate builds
 * the tree and passes its root to bind, which resolves each child by ID in a fixed order and
 * builds the binding only when all six exist. Otherwise it throws naming the first absent ID. The
 * one-argument inflate is the parentless, unattached form of the three-argument one.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ItemOutgoingTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewItem;

  @NonNull
  public final ShapeableImageView imageViewItemMessageImage;

  @NonNull
  public final ConstraintLayout layoutFlexboxWrapper;

  @NonNull
  public final TextView textViewItemMessageText;

  @NonNull
  public final TextView textViewItemMessageTimeImage;

  @NonNull
  public final TextView textViewItemMessageTimeText;

  private ItemOutgoingTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewItem, @NonNull ShapeableImageView imageViewItemMessageImage,
      @NonNull ConstraintLayout layoutFlexboxWrapper, @NonNull TextView textViewItemMessageText,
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
  public static ItemOutgoingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout
    // parameters while leaving attachment to the check below. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_outgoing_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingTextMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and id always names the view being
      // searched for, so the exception after the block reports the earliest missing view only.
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
      // The wrapper is typed as ConstraintLayout in this binding. If the layout gives this ID a
      // different class, the generic lookup fails with ClassCastException here rather than taking
      // the missing-ID path.
      ConstraintLayout layoutFlexboxWrapper = ViewBindings.findChildViewById(rootView, id);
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

      // The unchecked cast assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException after all lookups have passed.
      return new ItemOutgoingTextMessageBinding((ConstraintLayout) rootView, cardViewItem,
          imageViewItemMessageImage, layoutFlexboxWrapper, textViewItemMessageText,
          textViewItemMessageTimeImage, textViewItemMessageTimeText);
    }
    // The numeric ID is converted to a readable resource name for the message; an ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
