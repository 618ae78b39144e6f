/*
 * Holds typed references to the close button, list and search field of the
 * bottom_sheet_country_picker layout, whose root is a LinearLayout. Either inflate method inflates
 * the layout and then calls bind. bind looks up each required child by id in a fixed order, and
 * stops at the first one it cannot find. A missing child produces an exception naming its
 * resource, so a faulty layout fails when it is bound rather than later.
 */
package me.ibrahimsn.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ibrahimsn.lib.R;

public final class BottomSheetCountryPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageButtonClose;

  public final RecyclerView recyclerView;

  public final SearchView searchView;

  private BottomSheetCountryPickerBinding(LinearLayout rootView,
      AppCompatImageView imageButtonClose, RecyclerView recyclerView,
      SearchView searchView) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCountryPickerBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the root
    // keeps only the params the inflater can build on its own.
    return inflate(inflater, null, false);
  }

  public static BottomSheetCountryPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately below. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If imageButtonClose is found but recyclerView is not, the break happens with id equal to
   * R.id.recyclerView, so the exception names recyclerView and searchView is never looked up.
   */
  public static BottomSheetCountryPickerBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.imageButtonClose;
      AppCompatImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new BottomSheetCountryPickerBinding((LinearLayout) rootView, imageButtonClose,
          recyclerView, searchView);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
