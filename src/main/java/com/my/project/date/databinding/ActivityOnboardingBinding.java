/*
 * Binds the activity_onboarding layout. inflate creates the view tree from the layout and hands
 * the root to bind, which finds the background image by id and stores it with the root; the root
 * is also exposed as main.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.project.date.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgOnboarding;

  @NonNull
  public final ConstraintLayout main;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgOnboarding, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bgOnboarding = bgOnboarding;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root and not the parent.
    // When attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the labeled block is left through break, the
    // error message names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.bg_onboarding;
      ImageView bgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (bgOnboarding == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, bgOnboarding, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
