/*
 * Binds the item_user_dialog layout, whose LinearLayout root is exposed both as the root and as
 * itemUserDialog. inflate builds the tree and passes its root to bind, which finds six child views
 * by ID in a fixed order and builds the binding only if all are present. Otherwise it throws
 * naming the first missing ID. The one-argument inflate passes no parent and never attaches.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ItemUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmBadge;

  @NonNull
  public final FrameLayout frameUserPhoto;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout itemUserDialog;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userPhoto;

  private ItemUserDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarmBadge,
      @NonNull FrameLayout frameUserPhoto, @NonNull LinearLayout itemUserDialog,
      @NonNull TextView lastMessage, @NonNull TextView messageDate, @NonNull TextView userName,
      @NonNull ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.alarmBadge = alarmBadge;
    this.frameUserPhoto = frameUserPhoto;
    this.itemUserDialog = itemUserDialog;
    this.lastMessage = lastMessage;
    this.messageDate = messageDate;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent only for layout parameters, and
    // attachment is decided by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break leaves id naming the view that was not
      // found. For example, if alarmBadge and frameUserPhoto exist but lastMessage does not, id
      // ends as R.id.lastMessage.
      id = R.id.alarmBadge;
      ImageView alarmBadge = ViewBindings.findChildViewById(rootView, id);
      if (alarmBadge == null) {
        break missingId;
      }

      id = R.id.frameUserPhoto;
      FrameLayout frameUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (frameUserPhoto == null) {
        break missingId;
      }

      // No lookup happens for this view and id is not updated, because the root itself carries
      // this role. A root that is not a LinearLayout throws ClassCastException here, before any
      // later lookups run.
      LinearLayout itemUserDialog = (LinearLayout) rootView;

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time, giving the root and itemUserDialog the
      // same object.
      return new ItemUserDialogBinding((LinearLayout) rootView, alarmBadge, frameUserPhoto,
          itemUserDialog, lastMessage, messageDate, userName, userPhoto);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message, or
    // throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
