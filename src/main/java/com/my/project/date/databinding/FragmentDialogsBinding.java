/*
 * Binds the fragment_dialogs layout to typed fields. Four of these fields are nested bindings
 * built from the views with ids layoutDialogsHasMessages, layoutViewDialogsManyPairs,
 * layoutViewDialogsNoPairs and layoutViewDialogsOnePair. Inflation goes through inflate into bind,
 * which resolves every id in alphabetical field order and throws a NullPointerException naming the
 * first one absent. A binding object therefore always has all its views. No state beyond these
 * references is kept.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.my.project.date.R;

/**
 * Every public field is required: the layout must contain all of these views at once, since bind
 * rejects the tree if any one of them is missing.
 */
public final class FragmentDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNoPairsUsers;

  @NonNull
  public final DialogsStateHasMessagesBinding layoutDialogsHasMessages;

  @NonNull
  public final DialogsStateManyPairsBinding layoutViewDialogsManyPairs;

  @NonNull
  public final DialogsStateNoPairsBinding layoutViewDialogsNoPairs;

  @NonNull
  public final DialogsStateOnePairBinding layoutViewDialogsOnePair;

  @NonNull
  public final RecyclerView recyclerViewDialogsUsersPhoto;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutDialogsLoader;

  @NonNull
  public final FrameLayout titleDialogs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topArea;

  /**
   * Reached only from bind after all lookups succeeded; the nested bindings arrive already built.
   */
  private FragmentDialogsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNoPairsUsers,
      @NonNull DialogsStateHasMessagesBinding layoutDialogsHasMessages,
      @NonNull DialogsStateManyPairsBinding layoutViewDialogsManyPairs,
      @NonNull DialogsStateNoPairsBinding layoutViewDialogsNoPairs,
      @NonNull DialogsStateOnePairBinding layoutViewDialogsOnePair,
      @NonNull RecyclerView recyclerViewDialogsUsersPhoto,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutDialogsLoader,
      @NonNull FrameLayout titleDialogs, @NonNull Toolbar toolbar, @NonNull FrameLayout topArea) {
    this.rootView = rootView;
    this.imageNoPairsUsers = imageNoPairsUsers;
    this.layoutDialogsHasMessages = layoutDialogsHasMessages;
    this.layoutViewDialogsManyPairs = layoutViewDialogsManyPairs;
    this.layoutViewDialogsNoPairs = layoutViewDialogsNoPairs;
    this.layoutViewDialogsOnePair = layoutViewDialogsOnePair;
    this.recyclerViewDialogsUsersPhoto = recyclerViewDialogsUsersPhoto;
    this.swipeRefreshLayoutDialogsLoader = swipeRefreshLayoutDialogsLoader;
    this.titleDialogs = titleDialogs;
    this.toolbar = toolbar;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the passed view to that class.
    return rootView;
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller still has to add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, if any, is used only
    // for the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialogs, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break below skips the constructor and falls through to the exception, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.imageNoPairsUsers;
      ImageView imageNoPairsUsers = ViewBindings.findChildViewById(rootView, id);
      if (imageNoPairsUsers == null) {
        break missingId;
      }

      id = R.id.layoutDialogsHasMessages;
      // These children are looked up as plain View by their id and then wrapped, so only the
      // nested binding is stored.
      View layoutDialogsHasMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogsHasMessages == null) {
        break missingId;
      }
      // The nested bind runs only when the view was found; if it throws, the exception leaves this
      // method as is and id is never turned into a message.
      DialogsStateHasMessagesBinding binding_layoutDialogsHasMessages = DialogsStateHasMessagesBinding.bind(layoutDialogsHasMessages);

      id = R.id.layoutViewDialogsManyPairs;
      View layoutViewDialogsManyPairs = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewDialogsManyPairs == null) {
        break missingId;
      }
      DialogsStateManyPairsBinding binding_layoutViewDialogsManyPairs = DialogsStateManyPairsBinding.bind(layoutViewDialogsManyPairs);

      id = R.id.layoutViewDialogsNoPairs;
      View layoutViewDialogsNoPairs = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewDialogsNoPairs == null) {
        break missingId;
      }
      DialogsStateNoPairsBinding binding_layoutViewDialogsNoPairs = DialogsStateNoPairsBinding.bind(layoutViewDialogsNoPairs);

      id = R.id.layoutViewDialogsOnePair;
      View layoutViewDialogsOnePair = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewDialogsOnePair == null) {
        break missingId;
      }
      DialogsStateOnePairBinding binding_layoutViewDialogsOnePair = DialogsStateOnePairBinding.bind(layoutViewDialogsOnePair);

      id = R.id.recyclerViewDialogsUsersPhoto;
      RecyclerView recyclerViewDialogsUsersPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDialogsUsersPhoto == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutDialogsLoader;
      SwipeRefreshLayout swipeRefreshLayoutDialogsLoader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutDialogsLoader == null) {
        break missingId;
      }

      id = R.id.titleDialogs;
      FrameLayout titleDialogs = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogs == null) {
        break missingId;
      }

      // R.id.toolbar is also used by FragmentChatsBinding and FragmentLikeBinding;
      // findChildViewById searches only under this rootView, so each binding gets the toolbar of
      // its own tree.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topArea;
      FrameLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // All ten children were found, but a root that is not a LinearLayout still fails here with
      // ClassCastException.
      return new FragmentDialogsBinding((LinearLayout) rootView, imageNoPairsUsers,
          binding_layoutDialogsHasMessages, binding_layoutViewDialogsManyPairs,
          binding_layoutViewDialogsNoPairs, binding_layoutViewDialogsOnePair,
          recyclerViewDialogsUsersPhoto, swipeRefreshLayoutDialogsLoader, titleDialogs, toolbar,
          topArea);
    }
    // If the view with id layoutViewDialogsNoPairs were absent, id would hold
    // R.id.layoutViewDialogsNoPairs here and the message would end in
    // com.my.project.date:id/layoutViewDialogsNoPairs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
