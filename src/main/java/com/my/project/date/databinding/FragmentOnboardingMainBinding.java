/*
 * Binds the onboarding layout R.layout.fragment_onboarding_main, with three required children: a
 * login button, a subtitle TextView and an ImageView. inflate builds the tree and calls bind. bind
 * looks up the children by id and wraps them with the ConstraintLayout root in public final
 * fields. It throws a NullPointerException naming the first id it cannot find.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.my.project.date.R;

public final class FragmentOnboardingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextView tvAppSubtitle;

  /**
   * Declared ImageView, so the view with id tv_appTitle must be an ImageView or a subclass. A
   * TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvAppTitle;

  private FragmentOnboardingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull TextView tvAppSubtitle,
      @NonNull ImageView tvAppTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvAppSubtitle = tvAppSubtitle;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_Login, then tv_appSubtitle, then tv_appTitle. If both btn_Login and tv_appTitle are
   * missing, the message names btn_Login.
   */
  @NonNull
  public static FragmentOnboardingMainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_Login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_appSubtitle;
      TextView tvAppSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_appTitle;
      ImageView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // All three children exist here. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new FragmentOnboardingMainBinding((ConstraintLayout) rootView, btnLogin,
          tvAppSubtitle, tvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
