/*
 * Binds the email variant of the second login step, R.layout.fragment_login_step2_email. It has
 * nine required children: the eight of FragmentLoginStep2Binding plus tvHintEmail. inflate builds
 * the tree and calls bind. bind resolves each id in turn, casts each match to the declared field
 * type and wraps them with the ConstraintLayout root. A layout without any of the nine ids makes
 * bind throw a NullPointerException that names the first missing one, so a returned object always
 * has every field set.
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

public final class FragmentLoginStep2EmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMainElementBack;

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

  /**
   * Exists only in this email variant. bind checks it after textAgreement and before
   * tv_retrieve_code, so that order decides which id is reported when several are missing.
   */
  @NonNull
  public final TextView tvHintEmail;

  @NonNull
  public final TextView tvRetrieveCode;

  @NonNull
  public final TextView tvTitleLoginStep2;

  private FragmentLoginStep2EmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMainElementBack, @NonNull OtpView otpView,
      @NonNull OtpView otpViewState, @NonNull ProgressBar progressBar,
      @NonNull ImageView registrationLogo, @NonNull TextView textAgreement,
      @NonNull TextView tvHintEmail, @NonNull TextView tvRetrieveCode,
      @NonNull TextView tvTitleLoginStep2) {
    this.rootView = rootView;
    this.btnMainElementBack = btnMainElementBack;
    this.otpView = otpView;
    this.otpViewState = otpViewState;
    this.progressBar = progressBar;
    this.registrationLogo = registrationLogo;
    this.textAgreement = textAgreement;
    this.tvHintEmail = tvHintEmail;
    this.tvRetrieveCode = tvRetrieveCode;
    this.tvTitleLoginStep2 = tvTitleLoginStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2EmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed to false, then adds the root only on request. This keeps
   * parent-derived layout params in both cases, but a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentLoginStep2EmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_step2_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step overwrites id before its lookup. After a break, id therefore names exactly the
   * lookup that returned null. For example, if tv_hint_email is absent but all earlier ids exist,
   * id equals R.id.tv_hint_email when the throw runs.
   */
  @NonNull
  public static FragmentLoginStep2EmailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_main_element_back;
      MaterialButton btnMainElementBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMainElementBack == null) {
        break missingId;
      }

      id = R.id.otp_view;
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

      id = R.id.tv_hint_email;
      TextView tvHintEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEmail == null) {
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

      // All nine lookups succeeded. The root cast to ConstraintLayout is the last check that can
      // fail.
      return new FragmentLoginStep2EmailBinding((ConstraintLayout) rootView, btnMainElementBack,
          otpView, otpViewState, progressBar, registrationLogo, textAgreement, tvHintEmail,
          tvRetrieveCode, tvTitleLoginStep2);
    }
    // getResourceName turns the saved id into a readable name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
