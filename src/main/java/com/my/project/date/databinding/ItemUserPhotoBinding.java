/*
 * Binds the item_user_photo layout, a FrameLayout root holding a ShapeableImageView. bind reuses
 * the root as itemFramePhotoPair and looks up only the image by ID, so that ID is the only one
 * that can be reported missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ItemUserPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout itemFramePhotoPair;

  @NonNull
  public final ShapeableImageView userPhotoImageView;

  private ItemUserPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemFramePhotoPair,
      @NonNull ShapeableImageView userPhotoImageView) {
    this.rootView = rootView;
    this.itemFramePhotoPair = itemFramePhotoPair;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; the view is added afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once and no missing-ID message is produced.
      FrameLayout itemFramePhotoPair = (FrameLayout) rootView;

      id = R.id.userPhotoImageView;
      ShapeableImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      return new ItemUserPhotoBinding((FrameLayout) rootView, itemFramePhotoPair,
          userPhotoImageView);
    }
    // Only a missing userPhotoImageView reaches this point, since the block contains just that one
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
