/*
 * Binds the email login layout R.layout.fragment_login_step1_email to typed view references.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves five
 * required children and keeps them, with the root, in public final fields. The shape matches
 * FragmentLoginStep1Binding, except that the input pair is textInputEditTextEmail and
 * textInputLayoutEmail. A NullPointerException is thrown as soon as any listed child is absent, so
 * a caller never receives a partly filled object.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class FragmentLoginStep1EmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMainElementBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  private FragmentLoginStep1EmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMainElementBack, @NonNull ProgressBar progressBar,
      @NonNull TextView textAgreement, @NonNull TextInputEditText textInputEditTextEmail,
      @NonNull TextInputLayout textInputLayoutEmail) {
    this.rootView = rootView;
    this.btnMainElementBack = btnMainElementBack;
    this.progressBar = progressBar;
    this.textAgreement = textAgreement;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputLayoutEmail = textInputLayoutEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentLoginStep1EmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStep1EmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets it shape the root's layout params without adding the root. The
    // addView below attaches it only when asked, so a null parent works only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_login_step1_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the listed order. The first null lookup jumps past the return to the
   * throw, leaving id set to that child. For example, id is R.id.textInputEditTextEmail when only
   * the email field is missing.
   */
  @NonNull
  public static FragmentLoginStep1EmailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_main_element_back;
      MaterialButton btnMainElementBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMainElementBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEmail;
      TextInputEditText textInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLoginStep1EmailBinding((ConstraintLayout) rootView, btnMainElementBack,
          progressBar, textAgreement, textInputEditTextEmail, textInputLayoutEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
