/*
 * Gives typed access to the flag image, code text and name text in the item_country_picker layout,
 * whose root is a LinearLayout. Both inflate methods create the layout and pass it to bind. bind
 * resolves each child by id in order, and the first one missing ends the search. It then reports
 * that child's resource name in an exception instead of returning a partly filled binding.
 */
package me.ibrahimsn.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.ibrahimsn.lib.R;

public final class ItemCountryPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageViewFlag;

  public final MaterialTextView textViewCode;

  public final MaterialTextView textViewName;

  private ItemCountryPickerBinding(LinearLayout rootView,
      AppCompatImageView imageViewFlag, MaterialTextView textViewCode,
      MaterialTextView textViewName) {
    this.rootView = rootView;
    this.imageViewFlag = imageViewFlag;
    this.textViewCode = textViewCode;
    this.textViewName = textViewName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCountryPickerBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot derive layout params from a container for
    // the root.
    return inflate(inflater, null, false);
  }

  public static ItemCountryPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is attached by hand afterwards.
    // If attachToParent is true, a non-null parent is required, or addView throws.
    View root = inflater.inflate(R.layout.item_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If imageViewFlag and textViewCode are found but textViewName is absent, id equals
   * R.id.textViewName at the break, and the exception message names that view.
   */
  public static ItemCountryPickerBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageViewFlag;
      AppCompatImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      MaterialTextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Succeeds only when the root view is a LinearLayout, and any other root type throws a
      // ClassCastException.
      return new ItemCountryPickerBinding((LinearLayout) rootView, imageViewFlag, textViewCode,
          textViewName);
    }
    // Only reachable through a break. It converts the numeric id into its resource name before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
