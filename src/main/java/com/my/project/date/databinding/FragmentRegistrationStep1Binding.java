/*
 * Gives the first registration screen typed access to its name, age and gender inputs, its title,
 * its button to the next step and an included block of onboarding views. The inflate overloads
 * create the view tree from the layout resource and hand it to bind. bind looks up every required
 * child in a fixed order, wraps the included block in its own binding and only then calls the
 * private constructor. If any child is absent, bind stops at it and throws, so a returned instance
 * has every field set.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class FragmentRegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewAge;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewGender;

  @NonNull
  public final MaterialButton btnGoToStep2;

  /**
   * Nested binding for the included block, built by passing the included view to
   * LayoutOnboardingMainElementsBinding.bind rather than keeping the raw view.
   */
  @NonNull
  public final LayoutOnboardingMainElementsBinding mainElementsRegStep1;

  @NonNull
  public final TextInputEditText textInputEditTextName;

  @NonNull
  public final TextInputLayout textInputLayoutAge;

  @NonNull
  public final TextInputLayout textInputLayoutGender;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextView tvStep1Title;

  private FragmentRegistrationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextViewAge,
      @NonNull AutoCompleteTextView autoCompleteTextViewGender,
      @NonNull MaterialButton btnGoToStep2,
      @NonNull LayoutOnboardingMainElementsBinding mainElementsRegStep1,
      @NonNull TextInputEditText textInputEditTextName,
      @NonNull TextInputLayout textInputLayoutAge,
      @NonNull TextInputLayout textInputLayoutGender,
      @NonNull TextInputLayout textInputLayoutName, @NonNull TextView tvStep1Title) {
    this.rootView = rootView;
    this.autoCompleteTextViewAge = autoCompleteTextViewAge;
    this.autoCompleteTextViewGender = autoCompleteTextViewGender;
    this.btnGoToStep2 = btnGoToStep2;
    this.mainElementsRegStep1 = mainElementsRegStep1;
    this.textInputEditTextName = textInputEditTextName;
    this.textInputLayoutAge = textInputLayoutAge;
    this.textInputLayoutGender = textInputLayoutGender;
    this.textInputLayoutName = textInputLayoutName;
    this.tvStep1Title = tvStep1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, the top of the tree that every other field
    // points into.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into layout parameters,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so parent only supplies layout
    // parameters. The addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and the block is left,
      // id still names the missing view. Views are checked in this order, and only the first
      // missing one is reported.
      id = R.id.autoCompleteTextViewAge;
      AutoCompleteTextView autoCompleteTextViewAge = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewAge == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextViewGender;
      AutoCompleteTextView autoCompleteTextViewGender = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewGender == null) {
        break missingId;
      }

      // For example, if both text views above are found but this button is absent, the break
      // leaves id equal to R.id.btn_goToStep2. The message then ends with a name of the form
      // package:id/btn_goToStep2.
      id = R.id.btn_goToStep2;
      MaterialButton btnGoToStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStep2 == null) {
        break missingId;
      }

      id = R.id.main_elements_regStep1;
      View mainElementsRegStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mainElementsRegStep1 == null) {
        break missingId;
      }
      // Reached only once the included view exists. That view is handed to the nested binding's
      // bind, and lookups here continue afterwards.
      LayoutOnboardingMainElementsBinding binding_mainElementsRegStep1 = LayoutOnboardingMainElementsBinding.bind(mainElementsRegStep1);

      id = R.id.textInputEditTextName;
      TextInputEditText textInputEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAge;
      TextInputLayout textInputLayoutAge = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAge == null) {
        break missingId;
      }

      id = R.id.textInputLayoutGender;
      TextInputLayout textInputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutGender == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.tv_step1Title;
      TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so this cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRegistrationStep1Binding((ConstraintLayout) rootView,
          autoCompleteTextViewAge, autoCompleteTextViewGender, btnGoToStep2,
          binding_mainElementsRegStep1, textInputEditTextName, textInputLayoutAge,
          textInputLayoutGender, textInputLayoutName, tvStep1Title);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
