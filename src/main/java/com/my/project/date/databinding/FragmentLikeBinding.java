/*
 * Binds the fragment_like layout, whose root is a LinearLayout, to eighteen typed view fields.
 * They cover search buttons, several ConstraintLayout panels, an empty-state image and texts, a
 * LottieAnimationView, a progress bar and a toolbar. Either inflate overload creates the view tree
 * and calls bind, which checks each id under the root in a fixed order and throws a
 * NullPointerException naming the first missing one. The binding sets nothing on these views; what
 * is shown is left to whoever holds it.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

/**
 * No field here is optional: a layout that drops any of these views cannot be bound by this class.
 */
public final class FragmentLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearchContinueChat;

  @NonNull
  public final MaterialButton btnSearchContinueStep1;

  @NonNull
  public final MaterialButton btnSearchContinueStep2;

  @NonNull
  public final MaterialButton btnSearchStart;

  @NonNull
  public final MaterialButton btnSearchStartNewChat;

  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final ImageView emptySwipeImage;

  @NonNull
  public final TextView emptySwipeSubtitle;

  @NonNull
  public final TextView emptySwipeTitle;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ConstraintLayout layoutSearchAnimation;

  @NonNull
  public final ConstraintLayout layoutSearchInitialHasChat;

  @NonNull
  public final ConstraintLayout layoutSearchInitialStep1;

  @NonNull
  public final ConstraintLayout layoutSearchInitialStep2;

  @NonNull
  public final ConstraintLayout layoutSearchStart;

  @NonNull
  public final LottieAnimationView lottieSearchAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views only from bind, which has verified them in the same order as these parameters.
   */
  private FragmentLikeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearchContinueChat,
      @NonNull MaterialButton btnSearchContinueStep1,
      @NonNull MaterialButton btnSearchContinueStep2, @NonNull MaterialButton btnSearchStart,
      @NonNull MaterialButton btnSearchStartNewChat, @NonNull ConstraintLayout emptyCl,
      @NonNull ImageView emptySwipeImage, @NonNull TextView emptySwipeSubtitle,
      @NonNull TextView emptySwipeTitle, @NonNull ImageView imgStep2,
      @NonNull ConstraintLayout layoutSearchAnimation,
      @NonNull ConstraintLayout layoutSearchInitialHasChat,
      @NonNull ConstraintLayout layoutSearchInitialStep1,
      @NonNull ConstraintLayout layoutSearchInitialStep2,
      @NonNull ConstraintLayout layoutSearchStart,
      @NonNull LottieAnimationView lottieSearchAnimation, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSearchContinueChat = btnSearchContinueChat;
    this.btnSearchContinueStep1 = btnSearchContinueStep1;
    this.btnSearchContinueStep2 = btnSearchContinueStep2;
    this.btnSearchStart = btnSearchStart;
    this.btnSearchStartNewChat = btnSearchStartNewChat;
    this.emptyCl = emptyCl;
    this.emptySwipeImage = emptySwipeImage;
    this.emptySwipeSubtitle = emptySwipeSubtitle;
    this.emptySwipeTitle = emptySwipeTitle;
    this.imgStep2 = imgStep2;
    this.layoutSearchAnimation = layoutSearchAnimation;
    this.layoutSearchInitialHasChat = layoutSearchInitialHasChat;
    this.layoutSearchInitialStep1 = layoutSearchInitialStep1;
    this.layoutSearchInitialStep2 = layoutSearchInitialStep2;
    this.layoutSearchStart = layoutSearchStart;
    this.lottieSearchAnimation = lottieSearchAnimation;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The fields of this binding are descendants of this view, found under it by bind.
    return rootView;
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view; attachToParent is
    // handled separately so that bind receives that view.
    View root = inflater.inflate(R.layout.fragment_like, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On success the return inside this block ends the method. Control reaches the code after the
    // block only through a break, with id naming the failed lookup.
    missingId: {
      id = R.id.btnSearchContinueChat;
      // An absent id yields null and triggers the break. A present view of the wrong class throws
      // ClassCastException at this assignment instead and never reaches the message below.
      MaterialButton btnSearchContinueChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchContinueChat == null) {
        break missingId;
      }

      id = R.id.btnSearchContinueStep1;
      MaterialButton btnSearchContinueStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchContinueStep1 == null) {
        break missingId;
      }

      id = R.id.btnSearchContinueStep2;
      MaterialButton btnSearchContinueStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchContinueStep2 == null) {
        break missingId;
      }

      id = R.id.btnSearchStart;
      MaterialButton btnSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchStart == null) {
        break missingId;
      }

      id = R.id.btnSearchStartNewChat;
      MaterialButton btnSearchStartNewChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchStartNewChat == null) {
        break missingId;
      }

      // The id empty_cl is looked up as written and stored in the field emptyCl. On failure the
      // message uses the resource name, not the field name.
      id = R.id.empty_cl;
      ConstraintLayout emptyCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyCl == null) {
        break missingId;
      }

      id = R.id.empty_swipe_image;
      ImageView emptySwipeImage = ViewBindings.findChildViewById(rootView, id);
      if (emptySwipeImage == null) {
        break missingId;
      }

      id = R.id.empty_swipe_subtitle;
      TextView emptySwipeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySwipeSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_swipe_title;
      TextView emptySwipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySwipeTitle == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.layoutSearchAnimation;
      ConstraintLayout layoutSearchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAnimation == null) {
        break missingId;
      }

      id = R.id.layoutSearchInitialHasChat;
      ConstraintLayout layoutSearchInitialHasChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchInitialHasChat == null) {
        break missingId;
      }

      id = R.id.layoutSearchInitialStep1;
      ConstraintLayout layoutSearchInitialStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchInitialStep1 == null) {
        break missingId;
      }

      id = R.id.layoutSearchInitialStep2;
      ConstraintLayout layoutSearchInitialStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchInitialStep2 == null) {
        break missingId;
      }

      id = R.id.layoutSearchStart;
      ConstraintLayout layoutSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchStart == null) {
        break missingId;
      }

      id = R.id.lottieSearchAnimation;
      LottieAnimationView lottieSearchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieSearchAnimation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last, so a layout missing both progress_bar and toolbar reports progress_bar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found; the LinearLayout cast still fails with
      // ClassCastException if the root is another view type.
      return new FragmentLikeBinding((LinearLayout) rootView, btnSearchContinueChat,
          btnSearchContinueStep1, btnSearchContinueStep2, btnSearchStart, btnSearchStartNewChat,
          emptyCl, emptySwipeImage, emptySwipeSubtitle, emptySwipeTitle, imgStep2,
          layoutSearchAnimation, layoutSearchInitialHasChat, layoutSearchInitialStep1,
          layoutSearchInitialStep2, layoutSearchStart, lottieSearchAnimation, progressBar, toolbar);
    }
    // Example: a layout without the imgStep2 view stops at that lookup, so the message reads
    // Missing required view with ID: com.my.project.date:id/imgStep2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so with either inflate overload it surfaces after the view tree has been
    // inflated and, when attachToParent is true, already added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
