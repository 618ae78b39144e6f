/*
 * Binds the second login step layout R.layout.fragment_login_step2, which has eight required
 * children: a back button, two OtpView instances, a progress bar, a logo image and three text
 * views. The inflate overloads create the tree and delegate to bind. bind finds each child by id
 * and stops with a NullPointerException at the first absent one. Otherwise it returns an object
 * whose public final fields point at the found views, and getRoot gives back the ConstraintLayout
 * that bind received.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mukeshsolanki.OtpView;
import com.my.project.date.R;

public final class FragmentLoginStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMainElementBack;

  /**
   * otp_view and otp_view_state have separate ids and are looked up independently. Both must be
   * present even though they share a type.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final OtpView otpViewState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView registrationLogo;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final TextView tvRetrieveCode;

  @NonNull
  public final TextView tvTitleLoginStep2;

  private FragmentLoginStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMainElementBack, @NonNull OtpView otpView,
      @NonNull OtpView otpViewState, @NonNull ProgressBar progressBar,
      @NonNull ImageView registrationLogo, @NonNull TextView textAgreement,
      @NonNull TextView tvRetrieveCode, @NonNull TextView tvTitleLoginStep2) {
    this.rootView = rootView;
    this.btnMainElementBack = btnMainElementBack;
    this.otpView = otpView;
    this.otpViewState = otpViewState;
    this.progressBar = progressBar;
    this.registrationLogo = registrationLogo;
    this.textAgreement = textAgreement;
    this.tvRetrieveCode = tvRetrieveCode;
    this.tvTitleLoginStep2 = tvTitleLoginStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the call reaches parent.addView and fails. With
   * false, parent only shapes the root's layout params and the view stays unattached.
   */
  @NonNull
  public static FragmentLoginStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which child is reported. Eight ids are checked, from
   * btn_main_element_back to tv_titleLoginStep2. A layout missing both otp_view_state and
   * tv_retrieve_code reports otp_view_state, because it is checked earlier.
   */
  @NonNull
  public static FragmentLoginStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_main_element_back;
      MaterialButton btnMainElementBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMainElementBack == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // The found view is cast to OtpView when assigned, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.otp_view_state;
      OtpView otpViewState = ViewBindings.findChildViewById(rootView, id);
      if (otpViewState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registration_logo;
      ImageView registrationLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationLogo == null) {
        break missingId;
      }

      id = R.id.textAgreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_code;
      TextView tvRetrieveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveCode == null) {
        break missingId;
      }

      id = R.id.tv_titleLoginStep2;
      TextView tvTitleLoginStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoginStep2 == null) {
        break missingId;
      }

      // Every local is non-null at this point. rootView must be a ConstraintLayout, or the cast
      // throws before any binding is returned.
      return new FragmentLoginStep2Binding((ConstraintLayout) rootView, btnMainElementBack, otpView,
          otpViewState, progressBar, registrationLogo, textAgreement, tvRetrieveCode,
          tvTitleLoginStep2);
    }
    // Resolves the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
