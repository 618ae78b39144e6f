/*
 * Binds the item_spot layout, whose root is a MaterialCardView holding an image, two overlay
 * frames and an included layout. bind looks up the three plain views by ID, then finds the
 * included layout's root by ID and binds it with ProfileMainBinding.bind, so the nested binding is
 * exposed as a field. Every lookup must succeed before the object is built.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ItemSpotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  /**
   * The nested binding for the view with ID some_id_if_needed, built by ProfileMainBinding.bind on
   * that view rather than looked up directly.
   */
  @NonNull
  public final ProfileMainBinding someIdIfNeeded;

  private ItemSpotBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView itemImage, @NonNull FrameLayout leftOverlay,
      @NonNull FrameLayout rightOverlay, @NonNull ProfileMainBinding someIdIfNeeded) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.someIdIfNeeded = someIdIfNeeded;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only lends layout parameters; attachment depends on
    // attachToParent and requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_image;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.some_id_if_needed;
      // The included view is fetched as a plain View, so only its presence is checked here; any
      // checks on its contents are left to ProfileMainBinding.bind.
      View profileMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMain == null) {
        break missingId;
      }
      // This call is outside the labelled break logic, so whatever ProfileMainBinding.bind throws
      // reaches the caller unchanged instead of producing this method's missing-ID message.
      ProfileMainBinding binding_profileMain = ProfileMainBinding.bind(profileMain);

      // The root is cast unchecked, so a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemSpotBinding((MaterialCardView) rootView, itemImage, leftOverlay, rightOverlay,
          binding_profileMain);
    }
    // Only a failed lookup of one of the four IDs above reaches this point, with id holding the
    // first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
