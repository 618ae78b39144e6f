/*
 * Gives the fifth registration screen typed access to its title, buttons to continue or skip, an
 * inner content container and two included blocks: the onboarding elements and a photo-editing
 * layout. The inflate overloads create the view tree and hand it to bind. bind looks up each child
 * in order, reuses the root as the step container and wraps each included block in its own binding
 * class. It then calls the private constructor. Any missing child makes bind throw with that
 * child's resource name.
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

public final class FragmentRegistrationStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToStep6;

  @NonNull
  public final MaterialButton btnSkipToStep6;

  /**
   * Same ConstraintLayout object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout containerStep5;

  @NonNull
  public final LayoutOnboardingMainElementsBinding mainElementsRegStep5;

  @NonNull
  public final ConstraintLayout scrollContentStep5;

  /**
   * Nested binding created by DelegateItemProfileEditPhotosBinding.bind from the view found under
   * step5_layout_photos, rather than the raw view.
   */
  @NonNull
  public final DelegateItemProfileEditPhotosBinding step5LayoutPhotos;

  @NonNull
  public final TextView tvStep5Title;

  private FragmentRegistrationStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToStep6, @NonNull MaterialButton btnSkipToStep6,
      @NonNull ConstraintLayout containerStep5,
      @NonNull LayoutOnboardingMainElementsBinding mainElementsRegStep5,
      @NonNull ConstraintLayout scrollContentStep5,
      @NonNull DelegateItemProfileEditPhotosBinding step5LayoutPhotos,
      @NonNull TextView tvStep5Title) {
    this.rootView = rootView;
    this.btnGoToStep6 = btnGoToStep6;
    this.btnSkipToStep6 = btnSkipToStep6;
    this.containerStep5 = containerStep5;
    this.mainElementsRegStep5 = mainElementsRegStep5;
    this.scrollContentStep5 = scrollContentStep5;
    this.step5LayoutPhotos = step5LayoutPhotos;
    this.tvStep5Title = tvStep5Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the missing view, and
      // the first absent view in this order is reported.
      id = R.id.btn_goToStep6;
      MaterialButton btnGoToStep6 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToStep6 == null) {
        break missingId;
      }

      id = R.id.btn_skipToStep6;
      MaterialButton btnSkipToStep6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipToStep6 == null) {
        break missingId;
      }

      // The root is reused as the step container with no lookup, leaving id unchanged. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerStep5 = (ConstraintLayout) rootView;

      id = R.id.main_elements_regStep5;
      View mainElementsRegStep5 = ViewBindings.findChildViewById(rootView, id);
      if (mainElementsRegStep5 == null) {
        break missingId;
      }
      LayoutOnboardingMainElementsBinding binding_mainElementsRegStep5 = LayoutOnboardingMainElementsBinding.bind(mainElementsRegStep5);

      id = R.id.scroll_content_step5;
      ConstraintLayout scrollContentStep5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentStep5 == null) {
        break missingId;
      }

      // For example, if every earlier view exists but this included photo block is absent, id
      // stays R.id.step5_layout_photos, and the message ends with package:id/step5_layout_photos.
      id = R.id.step5_layout_photos;
      View step5LayoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (step5LayoutPhotos == null) {
        break missingId;
      }
      // The second included block is bound only after its view is found, and before the title
      // lookup runs.
      DelegateItemProfileEditPhotosBinding binding_step5LayoutPhotos = DelegateItemProfileEditPhotosBinding.bind(step5LayoutPhotos);

      id = R.id.tv_step5Title;
      TextView tvStep5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5Title == null) {
        break missingId;
      }

      return new FragmentRegistrationStep5Binding((ConstraintLayout) rootView, btnGoToStep6,
          btnSkipToStep6, containerStep5, binding_mainElementsRegStep5, scrollContentStep5,
          binding_step5LayoutPhotos, tvStep5Title);
    }
    // Only reachable by break; the first missing view's id is turned into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
