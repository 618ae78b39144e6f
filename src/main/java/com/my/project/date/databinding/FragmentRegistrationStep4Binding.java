/*
 * Gives the fourth registration screen typed access to its title, buttons to continue or skip, an
 * interests container with a Flow helper, an inner content container and an included onboarding
 * block. Both inflate overloads inflate the layout resource and pass the tree to bind. bind looks
 * up each child in a fixed order, reuses the root as the step container and wraps the included
 * block in its own binding. It then calls the private constructor, or throws naming the first
 * missing view.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class FragmentRegistrationStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToStep5;

  @NonNull
  public final MaterialButton btnSkipToStep5;

  @NonNull
  public final ConstraintLayout containerRegistrationInterests;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the root for this field as
   * well.
   */
  @NonNull
  public final ConstraintLayout containerStep4;

  /**
   * The Flow helper is looked up and required like any other view in this layout.
   */
  @NonNull
  public final Flow flowInterests;

  @NonNull
  public final LayoutOnboardingMainElementsBinding mainElementsRegStep4;

  /**
   * A child found by id inside the tree, unlike containerStep4, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout scrollContentStep4;

  @NonNull
  public final TextView tvStep4Title;

  private FragmentRegistrationStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToStep5, @NonNull MaterialButton btnSkipToStep5,
      @NonNull ConstraintLayout containerRegistrationInterests,
      @NonNull ConstraintLayout containerStep4, @NonNull Flow flowInterests,
      @NonNull LayoutOnboardingMainElementsBinding mainElementsRegStep4,
      @NonNull ConstraintLayout scrollContentStep4, @NonNull TextView tvStep4Title) {
    this.rootView = rootView;
    this.btnGoToStep5 = btnGoToStep5;
    this.btnSkipToStep5 = btnSkipToStep5;
    this.containerRegistrationInterests = containerRegistrationInterests;
    this.containerStep4 = containerStep4;
    this.flowInterests = flowInterests;
    this.mainElementsRegStep4 = mainElementsRegStep4;
    this.scrollContentStep4 = scrollContentStep4;
    this.tvStep4Title = tvStep4Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; addView below attaches instead, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_registration_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the missing view; the first
      // absent view in this order is the one reported.
      id = R.id.btn_goToStep5;
      MaterialButton btnGoToStep5 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStep5 == null) {
        break missingId;
      }

      id = R.id.btn_skipToStep5;
      MaterialButton btnSkipToStep5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipToStep5 == null) {
        break missingId;
      }

      // For example, if both buttons exist but this container does not, id stays
      // R.id.container_registration_interests, and the message ends with
      // package:id/container_registration_interests.
      id = R.id.container_registration_interests;
      ConstraintLayout containerRegistrationInterests = ViewBindings.findChildViewById(rootView, id);
      if (containerRegistrationInterests == null) {
        break missingId;
      }

      // No lookup or id change happens here: the root is reused as the step container, and this
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerStep4 = (ConstraintLayout) rootView;

      id = R.id.flow_interests;
      Flow flowInterests = ViewBindings.findChildViewById(rootView, id);
      if (flowInterests == null) {
        break missingId;
      }

      id = R.id.main_elements_regStep4;
      View mainElementsRegStep4 = ViewBindings.findChildViewById(rootView, id);
      if (mainElementsRegStep4 == null) {
        break missingId;
      }
      // The included view found above is passed to LayoutOnboardingMainElementsBinding.bind before
      // the remaining lookups run.
      LayoutOnboardingMainElementsBinding binding_mainElementsRegStep4 = LayoutOnboardingMainElementsBinding.bind(mainElementsRegStep4);

      id = R.id.scroll_content_step4;
      ConstraintLayout scrollContentStep4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step4Title;
      TextView tvStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Title == null) {
        break missingId;
      }

      return new FragmentRegistrationStep4Binding((ConstraintLayout) rootView, btnGoToStep5,
          btnSkipToStep5, containerRegistrationInterests, containerStep4, flowInterests,
          binding_mainElementsRegStep4, scrollContentStep4, tvStep4Title);
    }
    // Only reached through a break, where id is the missing view's id; its resource name is added
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
