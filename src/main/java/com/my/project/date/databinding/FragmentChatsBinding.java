/*
 * Turns the fragment_chats layout into one object holding a typed reference to each required child
 * view, plus a nested ToolbarChatsBinding for the view with id toolbar_chats. Both inflate
 * overloads create the view tree and hand its root to bind. bind checks the children one by one in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Once built, the object only exposes the views it was given and holds no other
 * state.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

/**
 * All view fields are final and assigned once, so a binding stays tied to the one view tree it was
 * built from; a freshly inflated layout needs a new instance.
 */
public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bottomArea;

  @NonNull
  public final EditText editTextChatsYourMessage;

  @NonNull
  public final FrameLayout framePartnerAvatar;

  @NonNull
  public final ImageButton imageButtonChatsGallery;

  @NonNull
  public final ImageButton imageButtonChatsSend;

  @NonNull
  public final ShapeableImageView ivPartnerAvatarNoMessages;

  @NonNull
  public final ScrollView layoutChatsNoMessages;

  @NonNull
  public final LinearLayout linearLayoutChatsTextArea;

  @NonNull
  public final RecyclerView recyclerViewChatsMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMessageLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarChatsBinding toolbarChats;

  @NonNull
  public final TextView tvNoMessagesTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child before
   * calling this.
   */
  private FragmentChatsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bottomArea, @NonNull EditText editTextChatsYourMessage,
      @NonNull FrameLayout framePartnerAvatar, @NonNull ImageButton imageButtonChatsGallery,
      @NonNull ImageButton imageButtonChatsSend, @NonNull ShapeableImageView ivPartnerAvatarNoMessages,
      @NonNull ScrollView layoutChatsNoMessages, @NonNull LinearLayout linearLayoutChatsTextArea,
      @NonNull RecyclerView recyclerViewChatsMessages,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMessageLoader, @NonNull Toolbar toolbar,
      @NonNull ToolbarChatsBinding toolbarChats, @NonNull TextView tvNoMessagesTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.editTextChatsYourMessage = editTextChatsYourMessage;
    this.framePartnerAvatar = framePartnerAvatar;
    this.imageButtonChatsGallery = imageButtonChatsGallery;
    this.imageButtonChatsSend = imageButtonChatsSend;
    this.ivPartnerAvatarNoMessages = ivPartnerAvatarNoMessages;
    this.layoutChatsNoMessages = layoutChatsNoMessages;
    this.linearLayoutChatsTextArea = linearLayoutChatsTextArea;
    this.recyclerViewChatsMessages = recyclerViewChatsMessages;
    this.swipeRefreshLayoutMessageLoader = swipeRefreshLayoutMessageLoader;
    this.toolbar = toolbar;
    this.toolbarChats = toolbarChats;
    this.tvNoMessagesTitle = tvNoMessagesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null parent throws NullPointerException here, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // lands on the error code after the block. Each lookup stores its id first, so after a break
    // id holds the id of the view that was missing.
    missingId: {
      id = R.id.bottomArea;
      // findChildViewById returns null when no view under rootView has this id. A view that exists
      // but is not a MaterialCardView fails with ClassCastException at this assignment instead.
      MaterialCardView bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order. If both editTextChatsYourMessage and toolbar are
      // absent, the break here fires first and only editTextChatsYourMessage appears in the
      // message.
      id = R.id.editTextChatsYourMessage;
      EditText editTextChatsYourMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextChatsYourMessage == null) {
        break missingId;
      }

      id = R.id.frame_partner_avatar;
      FrameLayout framePartnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (framePartnerAvatar == null) {
        break missingId;
      }

      id = R.id.imageButtonChatsGallery;
      ImageButton imageButtonChatsGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonChatsGallery == null) {
        break missingId;
      }

      id = R.id.imageButtonChatsSend;
      ImageButton imageButtonChatsSend = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonChatsSend == null) {
        break missingId;
      }

      id = R.id.iv_partner_avatar_noMessages;
      ShapeableImageView ivPartnerAvatarNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerAvatarNoMessages == null) {
        break missingId;
      }

      id = R.id.layoutChatsNoMessages;
      ScrollView layoutChatsNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatsNoMessages == null) {
        break missingId;
      }

      id = R.id.linearLayoutChatsTextArea;
      LinearLayout linearLayoutChatsTextArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatsTextArea == null) {
        break missingId;
      }

      id = R.id.recyclerViewChatsMessages;
      RecyclerView recyclerViewChatsMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatsMessages == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutMessageLoader;
      SwipeRefreshLayout swipeRefreshLayoutMessageLoader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMessageLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_chats;
      // Fetched as a plain View because only the binding built from it is stored, not the view
      // itself.
      View toolbar_chats = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_chats == null) {
        break missingId;
      }
      // Runs only after the null check above; any exception thrown inside ToolbarChatsBinding.bind
      // leaves this method directly rather than through the missing-id message.
      ToolbarChatsBinding binding_toolbarChats = ToolbarChatsBinding.bind(toolbar_chats);

      id = R.id.tv_noMessages_title;
      TextView tvNoMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessagesTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root fails here with
      // ClassCastException even after every child was found.
      return new FragmentChatsBinding((LinearLayout) rootView, bottomArea,
          editTextChatsYourMessage, framePartnerAvatar, imageButtonChatsGallery,
          imageButtonChatsSend, ivPartnerAvatarNoMessages, layoutChatsNoMessages,
          linearLayoutChatsTextArea, recyclerViewChatsMessages, swipeRefreshLayoutMessageLoader,
          toolbar, binding_toolbarChats, tvNoMessagesTitle);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a full name
    // such as com.my.project.date:id/tv_noMessages_title when that lookup failed, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
