/*
 * Binds the delegate_item_profile_edit_photos layout to nine typed views: add-photo and take-photo
 * buttons, three photo slots with a delete button each, and a text label. inflate builds the tree
 * from the layout, and bind resolves every view by id in a fixed sequence. The binding is created
 * only if all nine are found; otherwise bind throws with the name of the first view that is
 * missing.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class DelegateItemProfileEditPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddPhotos;

  @NonNull
  public final ImageButton btnDeletePhoto1;

  @NonNull
  public final ImageButton btnDeletePhoto2;

  @NonNull
  public final ImageButton btnDeletePhoto3;

  @NonNull
  public final ImageButton btnTakePhotos;

  @NonNull
  public final ShapeableImageView editPhoto1;

  @NonNull
  public final ShapeableImageView editPhoto2;

  @NonNull
  public final ShapeableImageView editPhoto3;

  @NonNull
  public final TextView editPhotosText;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private DelegateItemProfileEditPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddPhotos, @NonNull ImageButton btnDeletePhoto1,
      @NonNull ImageButton btnDeletePhoto2, @NonNull ImageButton btnDeletePhoto3,
      @NonNull ImageButton btnTakePhotos, @NonNull ShapeableImageView editPhoto1,
      @NonNull ShapeableImageView editPhoto2, @NonNull ShapeableImageView editPhoto3,
      @NonNull TextView editPhotosText) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.btnDeletePhoto1 = btnDeletePhoto1;
    this.btnDeletePhoto2 = btnDeletePhoto2;
    this.btnDeletePhoto3 = btnDeletePhoto3;
    this.btnTakePhotos = btnTakePhotos;
    this.editPhoto1 = editPhoto1;
    this.editPhoto2 = editPhoto2;
    this.editPhoto3 = editPhoto3;
    this.editPhotosText = editPhotosText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateItemProfileEditPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateItemProfileEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the return value while still letting parent
    // shape its layout parameters. Attaching is then done explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.delegate_item_profile_edit_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateItemProfileEditPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the declared order, and each one overwrites id before its lookup, so a break
      // leaves id pointing at the first absent view. For example, if both edit_photo_2 and
      // edit_photos_text are missing, the message names edit_photo_2 and the later lookups never
      // run.
      id = R.id.btn_add_photos;
      ImageButton btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      // The three delete buttons are looked up one by one and pair with editPhoto1 to editPhoto3
      // only by their shared number; nothing in this class links them.
      id = R.id.btn_delete_photo_1;
      ImageButton btnDeletePhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto1 == null) {
        break missingId;
      }

      id = R.id.btn_delete_photo_2;
      ImageButton btnDeletePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto2 == null) {
        break missingId;
      }

      id = R.id.btn_delete_photo_3;
      ImageButton btnDeletePhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto3 == null) {
        break missingId;
      }

      id = R.id.btn_take_photos;
      ImageButton btnTakePhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhotos == null) {
        break missingId;
      }

      id = R.id.edit_photo_1;
      ShapeableImageView editPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto1 == null) {
        break missingId;
      }

      id = R.id.edit_photo_2;
      ShapeableImageView editPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto2 == null) {
        break missingId;
      }

      id = R.id.edit_photo_3;
      ShapeableImageView editPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto3 == null) {
        break missingId;
      }

      id = R.id.edit_photos_text;
      TextView editPhotosText = ViewBindings.findChildViewById(rootView, id);
      if (editPhotosText == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The root is cast to ConstraintLayout here,
      // so a layout with another root type fails with ClassCastException.
      return new DelegateItemProfileEditPhotosBinding((ConstraintLayout) rootView, btnAddPhotos,
          btnDeletePhoto1, btnDeletePhoto2, btnDeletePhoto3, btnTakePhotos, editPhoto1, editPhoto2,
          editPhoto3, editPhotosText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
