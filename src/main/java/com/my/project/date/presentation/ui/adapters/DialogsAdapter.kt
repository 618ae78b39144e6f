/*
 * A ListAdapter: submitted lists are diffed with DIFF, which matches rows by the partner's user_id
 * and redraws a row when the PairProfile objects are not equal. Each bind fills the row from one
 * PairProfile and sets a new click listener that holds that item.
 */
package com.my.project.date.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.my.project.date.databinding.ItemUserDialogBinding
import com.my.project.date.presentation.util.convertLongToStringDate
import com.my.project.date.presentation.viewmodels.PairProfile
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Rows of the dialogs list: photo, name, last message, its date and an unread badge.
 */
class DialogsAdapter(
    private val onDialogClick: (PairProfile) -> Unit
) : ListAdapter<PairProfile, DialogsAdapter.DialogHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogHolder =
        DialogHolder(ItemUserDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DialogHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            userPhoto.loadProfilePhoto(item.profile.photos.firstOrNull()?.original_url, item.profile.gender)
            userName.text = item.profile.name
            // An image-only last message reads as "Photo".
            lastMessage.text = item.lastMessage.ifEmpty { if (item.lastMessageImageUrl.isNotEmpty()) "Photo" else "" }
            // A date of zero or below leaves the field blank. When there is neither text nor an
            // image URL, the message line above is blank too.
            messageDate.text = if (item.lastMessageDate > 0) formatDate(item.lastMessageDate) else ""
            alarmBadge.isVisible = !item.isRead
            itemUserDialog.setOnClickListener { onDialogClick(item) }
        }
    }

    /**
     * Today's messages show the time, older ones the date.
     */
    private fun formatDate(timestamp: Long): String {
        // The timestamp is read as epoch seconds and turned into a calendar day in the device's
        // zone. LocalDate.now() uses the same zone, so the two days compare like for like.
        // Example: a message from earlier today shows as 09:05, while one from just before last
        // midnight shows as day, month and two-digit year.
        val day = Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        return if (day == LocalDate.now()) {
            convertLongToStringDate(timestamp, "HH:mm")
        } else {
            convertLongToStringDate(timestamp, "dd.MM.yy")
        }
    }

    class DialogHolder(val binding: ItemUserDialogBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PairProfile>() {
            override fun areItemsTheSame(oldItem: PairProfile, newItem: PairProfile) =
                oldItem.profile.user_id == newItem.profile.user_id

            override fun areContentsTheSame(oldItem: PairProfile, newItem: PairProfile) =
                oldItem == newItem
        }
    }
}
