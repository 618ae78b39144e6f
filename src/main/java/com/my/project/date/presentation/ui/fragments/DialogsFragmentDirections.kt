/*
 * Builds the navigation request from the dialogs screen to the chats screen. The companion factory
 * wraps five values in a private NavDirections, whose arguments getter packs them into a Bundle
 * under fixed string keys. The private constructor leaves the factory as the only entry point.
 */
package com.my.project.date.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.my.project.date.R

class DialogsFragmentDirections private constructor() {
  private data class ActionDialogsFragmentToChatsFragment(
    val pairUserId: Long,
    val name: String,
    val photoUrl: String?,
    val gender: String,
    val showEndDialog: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_dialogsFragment_to_chatsFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, and a null photoUrl is stored as a null string under
        // its key.
        val result = Bundle()
        result.putLong("pairUserId", this.pairUserId)
        result.putString("name", this.name)
        result.putString("photoUrl", this.photoUrl)
        result.putString("gender", this.gender)
        result.putBoolean("showEndDialog", this.showEndDialog)
        return result
      }
  }

  companion object {
    public fun actionDialogsFragmentToChatsFragment(
      pairUserId: Long,
      name: String,
      photoUrl: String?,
      gender: String,
      showEndDialog: Boolean = false,
    ): NavDirections = ActionDialogsFragmentToChatsFragment(pairUserId, name, photoUrl, gender,
        showEndDialog)
  }
}
