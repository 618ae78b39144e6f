/*
 * Gives the second registration screen typed access to its description input and layout, its
 * title, buttons to continue or skip to the next step, and an included block of onboarding views.
 * Either inflate overload inflates the layout resource and passes the tree to bind. bind checks
 * each required child in order, binds the included block through its own binding class and builds
 * the instance with the private constructor. A missing child makes bind throw with that child's
 * resource name, so no partly filled binding is returned.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.project.date.R;

public final class FragmentRegistrationStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToStep3;

  @NonNull
  public final MaterialButton btnSkipToStep3;

  /**
   * Nested binding for the included block, produced by LayoutOnboardingMainElementsBinding.bind
   * from the view found under main_elements_regStep2.
   */
  @NonNull
  public final LayoutOnboardingMainElementsBinding mainElementsRegStep2;

  @NonNull
  public final TextInputEditText textInputEditTextDescription;

  @NonNull
  public final TextInputLayout textInputLayoutDescription;

  @NonNull
  public final TextView tvStep2Title;

  private FragmentRegistrationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToStep3, @NonNull MaterialButton btnSkipToStep3,
      @NonNull LayoutOnboardingMainElementsBinding mainElementsRegStep2,
      @NonNull TextInputEditText textInputEditTextDescription,
      @NonNull TextInputLayout textInputLayoutDescription, @NonNull TextView tvStep2Title) {
    this.rootView = rootView;
    this.btnGoToStep3 = btnGoToStep3;
    this.btnSkipToStep3 = btnSkipToStep3;
    this.mainElementsRegStep2 = mainElementsRegStep2;
    this.textInputEditTextDescription = textInputEditTextDescription;
    this.textInputLayoutDescription = textInputLayoutDescription;
    this.tvStep2Title = tvStep2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the top of the tree that holds every other
    // field's view.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root keeps no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. Because of this, attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_registration_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a null result followed by break leaves id naming the
      // view that was not found. The first absent view in this order is the one reported.
      id = R.id.btn_goToStep3;
      MaterialButton btnGoToStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStep3 == null) {
        break missingId;
      }

      // For example, if the continue button is found but this skip button is absent, id stays
      // R.id.btn_skipToStep3 and the message ends with package:id/btn_skipToStep3.
      id = R.id.btn_skipToStep3;
      MaterialButton btnSkipToStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipToStep3 == null) {
        break missingId;
      }

      id = R.id.main_elements_regStep2;
      View mainElementsRegStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mainElementsRegStep2 == null) {
        break missingId;
      }
      // The nested bind runs only after the included view has been found, and before the remaining
      // views of this layout are checked.
      LayoutOnboardingMainElementsBinding binding_mainElementsRegStep2 = LayoutOnboardingMainElementsBinding.bind(mainElementsRegStep2);

      id = R.id.textInputEditTextDescription;
      TextInputEditText textInputEditTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDescription == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDescription;
      TextInputLayout textInputLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_step2Title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout; none of the
      // lookups check it.
      return new FragmentRegistrationStep2Binding((ConstraintLayout) rootView, btnGoToStep3,
          btnSkipToStep3, binding_mainElementsRegStep2, textInputEditTextDescription,
          textInputLayoutDescription, tvStep2Title);
    }
    // Only reachable by break, where id holds the missing view's id; its resource name is appended
    // to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
