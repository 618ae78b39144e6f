/*
 * Builds a default profile picture for a gender string. It loads a gradient layer drawable and
 * puts a female or male icon into its icon layer, then sets the result on the image view.
 */
package com.my.project.date.presentation.util

import android.content.Context
import android.graphics.drawable.LayerDrawable

import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.R
import com.my.project.date.domain.entities.Gender

fun setDefaultPicture(context: Context, gender: String, layout: ShapeableImageView) {
    // The cast throws ClassCastException if this resource is not a layer list.
    val background = ContextCompat.getDrawable(context, R.drawable.picture_gradient_background) as LayerDrawable

    val icon = when (Gender.fromString(gender)) {
        Gender.FEMALE -> ContextCompat.getDrawable(context, R.drawable.ic_picture_female)
        Gender.MALE -> ContextCompat.getDrawable(context, R.drawable.ic_picture_male)
        else -> null
    }

    // Any gender other than FEMALE or MALE leaves the background's own icon layer unchanged.
    icon?.let {
        background.setDrawableByLayerId(R.id.icon_layer, it)
    }

    layout.setImageDrawable(background)
}
