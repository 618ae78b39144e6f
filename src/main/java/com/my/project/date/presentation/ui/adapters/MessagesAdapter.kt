/*
 * Each message picks a holder type from typeIncome. Both holder bindings expose views with the
 * same names, so one bindMessage fills either layout. Lists go through DIFF, which matches rows by
 * id and redraws a row when the messages are not equal.
 */
package com.my.project.date.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.databinding.ItemIncomingTextMessageBinding
import com.my.project.date.databinding.ItemOutgoingTextMessageBinding
import com.my.project.date.presentation.util.convertLongToStringDate

/**
 * Chat messages, oldest first: incoming ones on the left, mine on the right, each with its time.
 */
class MessagesAdapter : ListAdapter<MessageDataClass, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Incoming is 0 and outgoing is 1; onCreateViewHolder treats any type other than incoming as
     * outgoing.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).typeIncome) TYPE_INCOMING else TYPE_OUTGOING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_INCOMING) {
            IncomingHolder(ItemIncomingTextMessageBinding.inflate(inflater, parent, false))
        } else {
            OutgoingHolder(ItemOutgoingTextMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // Any other holder type is left unbound; onCreateViewHolder only makes these two.
        when (holder) {
            is IncomingHolder -> with(holder.binding) {
                bindMessage(message, textViewItemMessageText, imageViewItemMessageImage,
                    textViewItemMessageTimeText, textViewItemMessageTimeImage)
            }
            is OutgoingHolder -> with(holder.binding) {
                bindMessage(message, textViewItemMessageText, imageViewItemMessageImage,
                    textViewItemMessageTimeText, textViewItemMessageTimeImage)
            }
        }
    }

    private fun bindMessage(
        message: MessageDataClass,
        text: TextView,
        image: ImageView,
        timeText: TextView,
        timeImage: TextView
    ) {
        val time = convertLongToStringDate(message.timestamp, TIME_PATTERN)
        // A null image URL and an empty one both count as no image.
        val hasImage = !message.imageUrl.isNullOrEmpty()
        text.text = message.text
        // An image-only message hides the empty text view, so only the picture and its time show.
        text.isVisible = message.text.isNotEmpty()
        image.isVisible = hasImage
        // The time sits under the picture for image messages and beside the text otherwise.
        timeImage.isVisible = hasImage
        timeText.isVisible = !hasImage
        // Both time views get the text and visibility alone decides which one shows, so a recycled
        // holder needs no extra reset.
        timeText.text = time
        timeImage.text = time
        if (hasImage) {
            Glide.with(image.context).load(message.imageUrl).into(image)
        } else {
            // Clearing cancels any earlier Glide request on this recycled view, so a late image
            // load can't land after the row was rebound to a text message.
            Glide.with(image.context).clear(image)
        }
    }

    class IncomingHolder(val binding: ItemIncomingTextMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OutgoingHolder(val binding: ItemOutgoingTextMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_INCOMING = 0
        const val TYPE_OUTGOING = 1
        /**
         * Hours and minutes only; no date is shown per message.
         */
        const val TIME_PATTERN = "HH:mm"

        val DIFF = object : DiffUtil.ItemCallback<MessageDataClass>() {
            override fun areItemsTheSame(oldItem: MessageDataClass, newItem: MessageDataClass) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MessageDataClass, newItem: MessageDataClass) =
                oldItem == newItem
        }
    }
}
