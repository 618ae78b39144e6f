/*
 * Binds the recycler_item layout, whose root is a CardView, to typed fields for a button, a frame,
 * an image, a linear layout and a title. The inflate methods create the views and pass the root to
 * bind. bind looks up five child ids in order, reuses the root itself for cardView, and throws on
 * the first id it cannot find.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.project.date.R;

public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView title;

  private RecyclerItemBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull CardView cardView, @NonNull FrameLayout frameLayout, @NonNull ImageView image,
      @NonNull LinearLayout llLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.image = image;
    this.llLayout = llLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the CardView root; parent, when
    // given, only supplies LayoutParams. addView attaches it when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root fills cardView, so no id is searched for it. A root of any other class throws
      // ClassCastException here, after button has already been found.
      CardView cardView = (CardView) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecyclerItemBinding((CardView) rootView, button, cardView, frameLayout, image,
          llLayout, title);
    }
    // id still holds the last id tried and supplies the name in the message. For example, if the
    // four lookups before title succeed, the title id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
