/*
 * Binds the match dialog layout R.layout.fragment_match_dialog, whose root is a ScrollView rather
 * than a ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind finds
 * nine required children, among them two MaterialButton actions, a toolbar back ImageButton, a
 * Toolbar and a ShapeableImageView. It returns them in public final fields. The first absent child
 * stops binding with a NullPointerException naming its id, so a successful result never holds null
 * views.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.my.project.date.R;

public final class FragmentMatchDialogBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so getRoot returns that type. bind casts its argument accordingly, and
   * a root of any other class throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnMatchBack;

  @NonNull
  public final MaterialButton btnMatchSendMessage;

  /**
   * An ImageButton, unlike the two MaterialButton fields. The view under btn_toolbar_match_back
   * must be an ImageButton or a subclass, or bind fails on the assignment cast.
   */
  @NonNull
  public final ImageButton btnToolbarMatchBack;

  @NonNull
  public final FrameLayout frameMatch;

  @NonNull
  public final ShapeableImageView imageMatch;

  /**
   * Typed as the androidx.appcompat Toolbar. A platform android.widget.Toolbar under toolbar_match
   * would fail the cast inside bind.
   */
  @NonNull
  public final Toolbar toolbarMatch;

  @NonNull
  public final TextView toolbarMatchHeartzy;

  @NonNull
  public final TextView tvMatchSubtitle;

  @NonNull
  public final TextView tvMatchTitle;

  private FragmentMatchDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnMatchBack, @NonNull MaterialButton btnMatchSendMessage,
      @NonNull ImageButton btnToolbarMatchBack, @NonNull FrameLayout frameMatch,
      @NonNull ShapeableImageView imageMatch, @NonNull Toolbar toolbarMatch,
      @NonNull TextView toolbarMatchHeartzy, @NonNull TextView tvMatchSubtitle,
      @NonNull TextView tvMatchTitle) {
    this.rootView = rootView;
    this.btnMatchBack = btnMatchBack;
    this.btnMatchSendMessage = btnMatchSendMessage;
    this.btnToolbarMatchBack = btnToolbarMatchBack;
    this.frameMatch = frameMatch;
    this.imageMatch = imageMatch;
    this.toolbarMatch = toolbarMatch;
    this.toolbarMatchHeartzy = toolbarMatchHeartzy;
    this.tvMatchSubtitle = tvMatchSubtitle;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false and then attaches manually when attachToParent is true. Parent may be null
   * only when that flag is false.
   */
  @NonNull
  public static FragmentMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in a fixed order, from btn_match_back to tv_match_title. The first missing id
   * wins. For example, a layout lacking image_match and tv_match_subtitle reports image_match.
   */
  @NonNull
  public static FragmentMatchDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_match_back;
      MaterialButton btnMatchBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchBack == null) {
        break missingId;
      }

      id = R.id.btn_match_send_message;
      MaterialButton btnMatchSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchSendMessage == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_match_back;
      ImageButton btnToolbarMatchBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarMatchBack == null) {
        break missingId;
      }

      id = R.id.frameMatch;
      FrameLayout frameMatch = ViewBindings.findChildViewById(rootView, id);
      if (frameMatch == null) {
        break missingId;
      }

      id = R.id.image_match;
      ShapeableImageView imageMatch = ViewBindings.findChildViewById(rootView, id);
      if (imageMatch == null) {
        break missingId;
      }

      id = R.id.toolbar_match;
      Toolbar toolbarMatch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatch == null) {
        break missingId;
      }

      id = R.id.toolbar_match_heartzy;
      TextView toolbarMatchHeartzy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHeartzy == null) {
        break missingId;
      }

      id = R.id.tv_match_subtitle;
      TextView tvMatchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      // Reached only after all nine children were found. The cast to ScrollView is the final
      // condition for success.
      return new FragmentMatchDialogBinding((ScrollView) rootView, btnMatchBack,
          btnMatchSendMessage, btnToolbarMatchBack, frameMatch, imageMatch, toolbarMatch,
          toolbarMatchHeartzy, tvMatchSubtitle, tvMatchTitle);
    }
    // Converts the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
