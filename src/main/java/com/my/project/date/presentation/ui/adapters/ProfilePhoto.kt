/*
 * An extension on ShapeableImageView, shared by the dialog, pair and chat views.
 */
package com.my.project.date.presentation.ui.adapters

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.presentation.util.setDefaultPicture

/**
 * Loads the photo, or shows the gender's default picture when there is none.
 */
fun ShapeableImageView.loadProfilePhoto(photoUrl: String?, gender: String) {
    if (photoUrl.isNullOrEmpty()) {
        // Clearing first stops an earlier Glide load from overwriting the default picture on a
        // reused view.
        Glide.with(context).clear(this)
        setDefaultPicture(context, gender.lowercase(), this)
    } else {
        Glide.with(context).load(photoUrl).into(this)
    }
}
