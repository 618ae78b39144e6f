/*
 * Wraps the root view inflated from gender_item_divider, a layout from which no child views are
 * looked up. The inflate overloads build the view and pass it to bind, which only rejects a null
 * root before wrapping it.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.project.date.R;

public final class GenderItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GenderItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false lets it take layout parameters from
    // parent without adding the view, so attaching happens only through attachToParent. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.gender_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderItemDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GenderItemDividerBinding(rootView);
  }
}
