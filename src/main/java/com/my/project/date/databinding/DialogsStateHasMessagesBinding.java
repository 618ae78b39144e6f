/*
 * Gives typed access to the dialogs_state_has_messages layout: a message card, a RecyclerView for
 * dialogs and a chat-count text inside a ConstraintLayout root. inflate builds the tree and bind
 * resolves the children. One public field, scrollDialogsHasMessages, is not looked up at all and
 * is simply the root. Every other field must be found by id, or bind throws.
 */
package com.my.project.date.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.my.project.date.R;

public final class DialogsStateHasMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardMessages;

  @NonNull
  public final RecyclerView recyclerViewDialogs;

  @NonNull
  public final ConstraintLayout scrollDialogsHasMessages;

  @NonNull
  public final TextView tvChatsCount;

  private DialogsStateHasMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMessages, @NonNull RecyclerView recyclerViewDialogs,
      @NonNull ConstraintLayout scrollDialogsHasMessages, @NonNull TextView tvChatsCount) {
    this.rootView = rootView;
    this.cardMessages = cardMessages;
    this.recyclerViewDialogs = recyclerViewDialogs;
    this.scrollDialogsHasMessages = scrollDialogsHasMessages;
    this.tvChatsCount = tvChatsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsStateHasMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsStateHasMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogs_state_has_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsStateHasMessagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are searched in the order cardMessages, recyclerViewDialogs, tvChatsCount. The id
    // in id when a search returns null is the one named in the exception.
    missingId: {
      id = R.id.cardMessages;
      MaterialCardView cardMessages = ViewBindings.findChildViewById(rootView, id);
      if (cardMessages == null) {
        break missingId;
      }

      id = R.id.recyclerViewDialogs;
      RecyclerView recyclerViewDialogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDialogs == null) {
        break missingId;
      }

      // The root doubles as this field. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout scrollDialogsHasMessages = (ConstraintLayout) rootView;

      id = R.id.tvChatsCount;
      TextView tvChatsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsCount == null) {
        break missingId;
      }

      return new DialogsStateHasMessagesBinding((ConstraintLayout) rootView, cardMessages,
          recyclerViewDialogs, scrollDialogsHasMessages, tvChatsCount);
    }
    // Reached only by a break. Shows the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
