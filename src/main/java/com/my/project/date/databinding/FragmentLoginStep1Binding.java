/*
 * Binds the phone login layout R.layout.fragment_login_step1 to typed view references. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up the five
 * required children and stores them, with the root, in final fields. A caller keeps the returned
 * object and reads its public fields instead of searching the tree again. If any listed child is
 * absent, binding fails at once with a NullPointerException that names it.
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

public final class FragmentLoginStep1Binding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMainElementBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextInputEditText textInputEditTextPhone;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  private FragmentLoginStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMainElementBack, @NonNull ProgressBar progressBar,
      @NonNull TextView textAgreement, @NonNull TextInputEditText textInputEditTextPhone,
      @NonNull TextInputLayout textInputLayoutPhone) {
    this.rootView = rootView;
    this.btnMainElementBack = btnMainElementBack;
    this.progressBar = progressBar;
    this.textAgreement = textAgreement;
    this.textInputEditTextPhone = textInputEditTextPhone;
    this.textInputLayoutPhone = textInputLayoutPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root, but the root is added to it separately. When
   * attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentLoginStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the fixed order below and stops at the first absent one. For example, if
   * both progressBar and textAgreement are missing, the message names progressBar only. If bind
   * returns, every field is non-null.
   */
  @NonNull
  public static FragmentLoginStep1Binding bind(@NonNull View rootView) {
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

      id = R.id.textInputEditTextPhone;
      TextInputEditText textInputEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      return new FragmentLoginStep1Binding((ConstraintLayout) rootView, btnMainElementBack,
          progressBar, textAgreement, textInputEditTextPhone, textInputLayoutPhone);
    }
    // Maps the saved numeric id back to its package-qualified resource name, for example one
    // ending in id/textInputEditTextPhone, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
