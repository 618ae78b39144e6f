/*
 * Shows two or three profile pictures side by side in one inflated layout, choosing the
 * background, visibility, horizontal offsets and container width by how many pictures are given.
 * setImages picks the two- or three-picture path. Each path sets visibility, loads every picture
 * through setImage, then shifts the images and resizes the container. The four view fields are
 * bound once in init and shared by all methods.
 */
package com.my.project.date.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.R
import com.my.project.date.domain.entities.Gender
import com.my.project.date.presentation.util.setDefaultPicture

class CustomImageGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val frameManyPairs: ConstraintLayout
    private val image1: ShapeableImageView
    private val image2: ShapeableImageView
    private val image3: ShapeableImageView

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true adds the layout as this view's child, which the
        // findViewById calls below search, so they must stay after it.
        inflater.inflate(R.layout.view_custom_image_group, this, true)

        frameManyPairs = findViewById(R.id.frameManyPairs)
        image1 = findViewById(R.id.imageManyPairs1)
        image2 = findViewById(R.id.imageManyPairs2)
        image3 = findViewById(R.id.imageManyPairs3)
    }

    fun setImages(picture1: String?, picture2: String? = null, picture3: String? = null) {
        // With all three pictures non-null the three-picture path runs. With only the first two
        // non-null the two-picture path runs. If picture1 or picture2 is null, neither branch runs
        // and the view keeps what it showed before.
        when {
            picture1 != null && picture2 != null && picture3 != null -> {
                setThreeImages(picture1, picture2, picture3)
            }
            picture1 != null && picture2 != null -> {
                setTwoImages(picture1, picture2)
            }
        }
    }

    // A gender value instead of a photo URL means the default picture for that gender is shown
    private fun setImage(imageView: ShapeableImageView, picture: String) {
        if(picture != Gender.MALE.value && picture != Gender.FEMALE.value){
            Glide
                .with(context)
                .load(picture)
                .into(imageView)
        }else{
            setDefaultPicture(context, picture, imageView)
        }
    }

    private fun setTwoImages(picture1: String, picture2: String) {
        frameManyPairs.setBackgroundResource(R.drawable.bg_real_two_images)
        image1.isVisible = true
        image2.isVisible = true
        // The third image is hidden, not cleared, so its last picture stays until the
        // three-picture path shows it again.
        image3.isVisible = false

        setImage(image1, picture1)
        setImage(image2, picture2)

        positionImagesForTwo()

        updateLayoutParams(R.dimen.two_images_width)
    }

    private fun setThreeImages(picture1: String, picture2: String, picture3: String) {
        frameManyPairs.setBackgroundResource(R.drawable.bg_real_three_images)
        image1.isVisible = true
        image2.isVisible = true
        image3.isVisible = true

        setImage(image1, picture1)
        setImage(image2, picture2)
        setImage(image3, picture3)

        positionImagesForThree()

        updateLayoutParams(R.dimen.three_images_width)
    }

    private fun positionImagesForTwo() {
        // Translations are in pixels and applied after layout, so these two images are drawn 60
        // pixels closer to each other than laid out.
        image1.translationX = 30f
        image2.translationX = -30f
    }

    private fun positionImagesForThree() {
        image1.translationX = 30f
        image2.translationX = 20f
        image3.translationX = -30f
    }

    private fun updateLayoutParams(widthResId: Int) {
        val lp = frameManyPairs.layoutParams
        // Reassigning layoutParams, rather than only editing lp, requests a new layout pass so the
        // width change takes effect.
        lp.width = context.resources.getDimensionPixelSize(widthResId)
        frameManyPairs.layoutParams = lp
    }
}
