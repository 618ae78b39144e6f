/*
 * Binds the delegate_item_profile_title_main layout: a MaterialCardView root with edit-photos and
 * start-chat buttons, a logo image inside a frame, and a nested section bound through
 * ProfileMainBinding. bind finds each view by id in order, binds the nested section with its own
 * bind, and only then builds this binding.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class DelegateItemProfileTitleMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnEditPhotos;

  @NonNull
  public final ImageButton btnStartChat;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final FrameLayout logoFrame;

  /**
   * Holds a whole binding for the nested view rather than the view itself, so its child views are
   * reached through this field.
   */
  @NonNull
  public final ProfileMainBinding someIdIfNeeded;

  private DelegateItemProfileTitleMainBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEditPhotos, @NonNull ImageButton btnStartChat,
      @NonNull ShapeableImageView logo, @NonNull FrameLayout logoFrame,
      @NonNull ProfileMainBinding someIdIfNeeded) {
    this.rootView = rootView;
    this.btnEditPhotos = btnEditPhotos;
    this.btnStartChat = btnStartChat;
    this.logo = logo;
    this.logoFrame = logoFrame;
    this.someIdIfNeeded = someIdIfNeeded;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemProfileTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateItemProfileTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. attachToParent then adds the root to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.delegate_item_profile_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemProfileTitleMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_edit_photos;
      ImageButton btnEditPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhotos == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      ImageButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_frame;
      FrameLayout logoFrame = ViewBindings.findChildViewById(rootView, id);
      if (logoFrame == null) {
        break missingId;
      }

      id = R.id.some_id_if_needed;
      // Looked up as a plain View because it is passed straight on to ProfileMainBinding.bind
      // rather than stored.
      View someIdIfNeeded = ViewBindings.findChildViewById(rootView, id);
      if (someIdIfNeeded == null) {
        break missingId;
      }
      // The nested bind runs only after all of this class's own lookups have succeeded. Whatever
      // it throws is not caught here, so a missing view inside the nested section surfaces from
      // that call rather than from the message below, which covers only ids checked in this
      // method.
      ProfileMainBinding binding_someIdIfNeeded = ProfileMainBinding.bind(someIdIfNeeded);

      return new DelegateItemProfileTitleMainBinding((MaterialCardView) rootView, btnEditPhotos,
          btnStartChat, logo, logoFrame, binding_someIdIfNeeded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
