/*
 * Gives the third registration screen typed access to its title, four goal buttons, an inner
 * content container and an included block of onboarding views. The inflate overloads create the
 * view tree and hand it to bind. bind binds the included block first, then checks the remaining
 * children in a fixed order and builds the instance with the private constructor. If any child is
 * missing, bind throws with its resource name instead of returning a partial binding.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class FragmentRegistrationStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding produced by LayoutOnboardingMainElementsBinding.bind from the included view,
   * rather than the raw included view.
   */
  @NonNull
  public final LayoutOnboardingMainElementsBinding mainElementsRegStep3;

  @NonNull
  public final MaterialButton mbGoal1;

  @NonNull
  public final MaterialButton mbGoal2;

  @NonNull
  public final MaterialButton mbGoal3;

  @NonNull
  public final MaterialButton mbGoal4;

  /**
   * A child found by its own id inside the tree, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout scrollContentStep3;

  @NonNull
  public final TextView tvStep3Title;

  private FragmentRegistrationStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOnboardingMainElementsBinding mainElementsRegStep3,
      @NonNull MaterialButton mbGoal1, @NonNull MaterialButton mbGoal2,
      @NonNull MaterialButton mbGoal3, @NonNull MaterialButton mbGoal4,
      @NonNull ConstraintLayout scrollContentStep3, @NonNull TextView tvStep3Title) {
    this.rootView = rootView;
    this.mainElementsRegStep3 = mainElementsRegStep3;
    this.mbGoal1 = mbGoal1;
    this.mbGoal2 = mbGoal2;
    this.mbGoal3 = mbGoal3;
    this.mbGoal4 = mbGoal4;
    this.scrollContentStep3 = scrollContentStep3;
    this.tvStep3Title = tvStep3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters, and addView below
    // attaches, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included block is looked up first, so if it is absent, the error names it even when
      // other views are also missing. Each id is set before its lookup so that a break leaves it
      // pointing at the missing view.
      id = R.id.main_elements_regStep3;
      View mainElementsRegStep3 = ViewBindings.findChildViewById(rootView, id);
      if (mainElementsRegStep3 == null) {
        break missingId;
      }
      LayoutOnboardingMainElementsBinding binding_mainElementsRegStep3 = LayoutOnboardingMainElementsBinding.bind(mainElementsRegStep3);

      // For example, if the included block exists but this button is absent, id stays
      // R.id.mb_goal1, and the message ends with package:id/mb_goal1.
      id = R.id.mb_goal1;
      MaterialButton mbGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (mbGoal1 == null) {
        break missingId;
      }

      id = R.id.mb_goal2;
      MaterialButton mbGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (mbGoal2 == null) {
        break missingId;
      }

      id = R.id.mb_goal3;
      MaterialButton mbGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (mbGoal3 == null) {
        break missingId;
      }

      id = R.id.mb_goal4;
      MaterialButton mbGoal4 = ViewBindings.findChildViewById(rootView, id);
      if (mbGoal4 == null) {
        break missingId;
      }

      id = R.id.scroll_content_step3;
      ConstraintLayout scrollContentStep3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3Title;
      TextView tvStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Title == null) {
        break missingId;
      }

      // The root is cast unchecked and throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentRegistrationStep3Binding((ConstraintLayout) rootView,
          binding_mainElementsRegStep3, mbGoal1, mbGoal2, mbGoal3, mbGoal4, scrollContentStep3,
          tvStep3Title);
    }
    // Only reached through a break; getResourceName turns the id of the first missing view into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
