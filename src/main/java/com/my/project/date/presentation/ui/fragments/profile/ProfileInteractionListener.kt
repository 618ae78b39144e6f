/*
 * Defines the callbacks that profile screens use to report user actions to their host. Every
 * method has an empty default body, so an implementer overrides only the events it handles.
 * onGetCurrentImageUri returns an empty string unless it is overridden.
 */
package com.my.project.date.presentation.ui.fragments.profile

import android.widget.ImageButton
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.request.GeoPositionString
import java.io.File

interface ProfileInteractionListener {
    fun onTitleRequested() {}
    fun onDeletePhoto(photoId: Int) {}
    fun onUpdatePhoto(photosList: List<File>) {}
    fun onEditRequested() {}
    fun onBackPressed() {}
    /**
     * Both views default to null, so a caller with no photo slot can call this and
     * onTakePhotoRequest with no arguments.
     */
    fun onSelectImageRequest(imageView: ShapeableImageView? = null, btnDeletePhoto: ImageButton? = null) {}
    fun onTakePhotoRequest(imageView: ShapeableImageView? = null, btnDeletePhoto: ImageButton? = null) {}
    fun onGetCurrentImageUri(): String = ""
    fun onUpdateProfile(
        name:String,
        birthday:Long,
        gender: String,
        description:String,
        geo_position: GeoPositionString,
        interests:List<String>,
        type:String
    ) {}

    fun onEditPhotosRequested() {}
    fun onStartChatRequested(myProfile: Profile) {}
}
