/*
 * Binds the view_custom_image_group layout to a ConstraintLayout and three ShapeableImageViews.
 * The layout's views are inflated directly into a parent supplied by the caller. inflate then
 * binds that parent itself, so the root of this binding is the parent and not a view from the
 * layout. bind checks the four ids in order and throws on the first one it cannot find.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class ViewCustomImageGroupBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whichever container the layout was bound into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout frameManyPairs;

  @NonNull
  public final ShapeableImageView imageManyPairs1;

  @NonNull
  public final ShapeableImageView imageManyPairs2;

  @NonNull
  public final ShapeableImageView imageManyPairs3;

  private ViewCustomImageGroupBinding(@NonNull View rootView,
      @NonNull ConstraintLayout frameManyPairs, @NonNull ShapeableImageView imageManyPairs1,
      @NonNull ShapeableImageView imageManyPairs2, @NonNull ShapeableImageView imageManyPairs3) {
    this.rootView = rootView;
    this.frameManyPairs = frameManyPairs;
    this.imageManyPairs1 = imageManyPairs1;
    this.imageManyPairs2 = imageManyPairs2;
    this.imageManyPairs3 = imageManyPairs3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so a null parent is rejected here with the message
    // parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // returned view, is handed to bind.
    inflater.inflate(R.layout.view_custom_image_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomImageGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameManyPairs;
      ConstraintLayout frameManyPairs = ViewBindings.findChildViewById(rootView, id);
      if (frameManyPairs == null) {
        break missingId;
      }

      id = R.id.imageManyPairs1;
      ShapeableImageView imageManyPairs1 = ViewBindings.findChildViewById(rootView, id);
      if (imageManyPairs1 == null) {
        break missingId;
      }

      id = R.id.imageManyPairs2;
      ShapeableImageView imageManyPairs2 = ViewBindings.findChildViewById(rootView, id);
      if (imageManyPairs2 == null) {
        break missingId;
      }

      id = R.id.imageManyPairs3;
      ShapeableImageView imageManyPairs3 = ViewBindings.findChildViewById(rootView, id);
      if (imageManyPairs3 == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View can serve as the root as long as the four children
      // are found under it.
      return new ViewCustomImageGroupBinding(rootView, frameManyPairs, imageManyPairs1,
          imageManyPairs2, imageManyPairs3);
    }
    // The id left from the failed lookup is turned into its resource name, for example one ending
    // in id/imageManyPairs2 when only the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
