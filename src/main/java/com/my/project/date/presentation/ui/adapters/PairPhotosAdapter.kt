/*
 * Each row binds the first photo of the pair's profile, or the gender default when there is none,
 * plus a click listener that holds that item. DIFF matches rows by user_id and redraws a row when
 * the PairProfile objects differ.
 */
package com.my.project.date.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.my.project.date.databinding.ItemUserPhotoBinding
import com.my.project.date.presentation.viewmodels.PairProfile

/**
 * Photos of the new pairs that have no messages yet; a tap opens the chat.
 */
class PairPhotosAdapter(
    private val onPairClick: (PairProfile) -> Unit
) : ListAdapter<PairProfile, PairPhotosAdapter.PhotoHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(ItemUserPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val item = getItem(position)
        // Uses original_url of the first photo; a profile with no photos passes null.
        holder.binding.userPhotoImageView.loadProfilePhoto(
            item.profile.photos.firstOrNull()?.original_url,
            item.profile.gender
        )
        // The listener is replaced on every bind, so a recycled holder reports its current item.
        holder.binding.itemFramePhotoPair.setOnClickListener { onPairClick(item) }
    }

    class PhotoHolder(val binding: ItemUserPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PairProfile>() {
            override fun areItemsTheSame(oldItem: PairProfile, newItem: PairProfile) =
                oldItem.profile.user_id == newItem.profile.user_id

            override fun areContentsTheSame(oldItem: PairProfile, newItem: PairProfile) =
                oldItem == newItem
        }
    }
}
