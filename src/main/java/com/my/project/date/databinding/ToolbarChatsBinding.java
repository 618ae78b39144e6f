/*
 * Binds the toolbar_chats layout, rooted at a FrameLayout, to nine typed view fields, among them
 * two ConstraintLayout containers and two ImageButtons. inflate creates the tree and passes its
 * root to bind. bind resolves the nine ids in a fixed order and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * binding changes no view state; it only holds references.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ToolbarChatsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives; this is the layout's root, not a
   * looked-up child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnChatsToolbarBack;

  @NonNull
  public final ImageButton btnChatsToolbarNoMessagesBack;

  @NonNull
  public final FrameLayout frameUserPhoto;

  @NonNull
  public final ConstraintLayout toolbarChatsHasMessages;

  @NonNull
  public final TextView toolbarChatsHeartzy;

  @NonNull
  public final ConstraintLayout toolbarChatsNoMessages;

  @NonNull
  public final TextView toolbarUserStatus;

  @NonNull
  public final TextView toolbarUsername;

  @NonNull
  public final ShapeableImageView userPhoto;

  private ToolbarChatsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnChatsToolbarBack,
      @NonNull ImageButton btnChatsToolbarNoMessagesBack, @NonNull FrameLayout frameUserPhoto,
      @NonNull ConstraintLayout toolbarChatsHasMessages, @NonNull TextView toolbarChatsHeartzy,
      @NonNull ConstraintLayout toolbarChatsNoMessages, @NonNull TextView toolbarUserStatus,
      @NonNull TextView toolbarUsername, @NonNull ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.btnChatsToolbarBack = btnChatsToolbarBack;
    this.btnChatsToolbarNoMessagesBack = btnChatsToolbarNoMessagesBack;
    this.frameUserPhoto = frameUserPhoto;
    this.toolbarChatsHasMessages = toolbarChatsHasMessages;
    this.toolbarChatsHeartzy = toolbarChatsHeartzy;
    this.toolbarChatsNoMessages = toolbarChatsNoMessages;
    this.toolbarUserStatus = toolbarUserStatus;
    this.toolbarUsername = toolbarUsername;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root receives no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static ToolbarChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the toolbar's own root, which bind
    // needs. Attaching, if requested, happens through addView, and it then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path below knows which view was missing.
    int id;
    // Any break jumps past the constructor call straight to the exception, so a partly found set
    // of views never becomes a binding.
    missingId: {
      id = R.id.btn_chats_toolbar_back;
      ImageButton btnChatsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChatsToolbarBack == null) {
        break missingId;
      }

      // The lookups do not depend on one another; the order only decides which id is reported when
      // several are missing.
      id = R.id.btn_chats_toolbarNoMessages_back;
      ImageButton btnChatsToolbarNoMessagesBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChatsToolbarNoMessagesBack == null) {
        break missingId;
      }

      id = R.id.frame_user_photo;
      FrameLayout frameUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (frameUserPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar_chats_hasMessages;
      ConstraintLayout toolbarChatsHasMessages = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatsHasMessages == null) {
        break missingId;
      }

      id = R.id.toolbar_chats_heartzy;
      TextView toolbarChatsHeartzy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatsHeartzy == null) {
        break missingId;
      }

      id = R.id.toolbar_chats_noMessages;
      ConstraintLayout toolbarChatsNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatsNoMessages == null) {
        break missingId;
      }

      id = R.id.toolbar_userStatus;
      TextView toolbarUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_username;
      TextView toolbarUsername = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUsername == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ToolbarChatsBinding((FrameLayout) rootView, btnChatsToolbarBack,
          btnChatsToolbarNoMessagesBack, frameUserPhoto, toolbarChatsHasMessages,
          toolbarChatsHeartzy, toolbarChatsNoMessages, toolbarUserStatus, toolbarUsername,
          userPhoto);
    }
    // If, for example, every lookup before toolbar_username succeeds, id holds that id here, and
    // the message ends with its resource name, id/toolbar_username. user_photo is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
