/*
 * Renders the profile screen as a RecyclerView whose item list is rebuilt from each ProfileUIState
 * that ProfileViewModel emits, and sends every action from the list items back to the view model
 * through one ProfileInteractionListener. Photos arrive through three activity-result launchers:
 * gallery pick, or camera capture after a permission check. Both end in uploadPhoto, which
 * previews the image, compresses it off the main thread and passes the file to uploadPhotos. The
 * listener and the upload coroutine share uploadingImageUri and targetImageView: both are set
 * before a launcher starts and cleared when the attempt ends, so only one photo is in flight at a
 * time.
 */
package com.my.project.date.presentation.ui.fragments.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.appComponent
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.data.remote.api.request.UpdateUserRequest
import com.my.project.date.databinding.FragmentProfileBinding
import com.my.project.date.di.factories.ViewModelFactory
import com.my.project.date.presentation.viewmodels.ProfileUIState
import com.my.project.date.presentation.viewmodels.ProfileViewModel
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My profile: shown, edited field by field, or its photos edited (picked, taken, deleted). Every
 * change goes to the server through ProfileViewModel.
 */
class ProfileFragment : Fragment() {

    /**
     * Set in onAttach by the app component, before onViewCreated uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * binding is assigned in onCreateView, and viewModel and adapterWrapper in onViewCreated;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileViewModel
    private lateinit var adapterWrapper: ProfileAdapterWrapper

    /** The picked photo while it is compressed and uploaded; "" when none. */
    private var uploadingImageUri = ""
    /**
     * The camera result only reports success, so the path of the file it wrote into is kept here
     * from takePicture until the callback reads it.
     */
    private var currentPhotoPath: String? = null
    /**
     * The slot that shows the local preview, set when a pick or capture starts and reset in
     * uploadPhoto's finally block; when null, the preview is skipped but the upload still runs.
     */
    private var targetImageView: ShapeableImageView? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment is created; a cancelled pick gives a null uri and nothing happens.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { uploadPhoto(it) }
        }

    /**
     * Uploads only when the camera reported success and takePicture recorded a path.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val path = currentPhotoPath
            if (success && path != null) uploadPhoto(Uri.fromFile(File(path)))
        }

    /**
     * A grant continues straight into takePicture, so the user does not have to tap again; a
     * denial only shows a toast.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                takePicture()
            } else {
                showToast("Camera permission is needed to take pictures")
            }
        }

    /**
     * Created disabled; render enables it only in Edit and EditPhotos, so in Title or Create the
     * back press falls through to the default handling.
     */
    private val backToTitleCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.showTitle()
        }
    }

    /**
     * The title button and the in-list back action both lead to showTitle, the same target as the
     * system back callback.
     */
    private val profileInteractionListener = object : ProfileInteractionListener {
        override fun onTitleRequested() {
            viewModel.showTitle()
        }

        override fun onEditRequested() {
            viewModel.showEdit()
        }

        override fun onEditPhotosRequested() {
            viewModel.showEditPhotos()
        }

        override fun onBackPressed() {
            viewModel.showTitle()
        }

        override fun onDeletePhoto(photoId: Int) {
            viewModel.deletePhoto(photoId)
        }

        override fun onUpdatePhoto(photosList: List<File>) {
            viewModel.uploadPhotos(photosList)
        }

        // Ignored while an upload runs (uploadingImageUri not empty), so a second photo cannot
        // take over the slot or start a parallel upload; btnDeletePhoto is not used.
        override fun onSelectImageRequest(imageView: ShapeableImageView?, btnDeletePhoto: ImageButton?) {
            if (uploadingImageUri.isNotEmpty()) return
            targetImageView = imageView
            pickImageLauncher.launch("image/*")
        }

        // Same upload guard as the gallery path; the permission dialog is skipped when CAMERA is
        // already granted.
        override fun onTakePhotoRequest(imageView: ShapeableImageView?, btnDeletePhoto: ImageButton?) {
            if (uploadingImageUri.isNotEmpty()) return
            targetImageView = imageView
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        // Lets adapter items read which photo is uploading; the empty string means none.
        override fun onGetCurrentImageUri(): String = uploadingImageUri

        override fun onUpdateProfile(
            name: String,
            birthday: Long,
            gender: String,
            description: String,
            geo_position: GeoPositionString,
            interests: List<String>,
            type: String
        ) {
            // A name that is empty or only whitespace, such as "  ", stops the update with a
            // toast; the other fields are sent as given.
            if (name.isBlank()) {
                showToast("Please, type your name.")
                return
            }
            viewModel.updateUserProfile(
                UpdateUserRequest(
                    name = name,
                    birthday = birthday,
                    gender = gender,
                    description = description,
                    geo_position = geo_position,
                    interests = interests,
                    type = type
                )
            )
        }
    }

    /**
     * Injection runs here, before onCreateView and onViewCreated, which need viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so the same ProfileViewModel and its state survive
        // the view being destroyed and recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        // Bound to viewLifecycleOwner, so the callback is removed with the view and added again on
        // the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToTitleCallback)

        adapterWrapper = ProfileAdapterWrapper(profileInteractionListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapterWrapper.getAdapter()
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        // Each collector runs in its own child coroutine; repeatOnLifecycle cancels all three when
        // the view drops below STARTED and relaunches them when it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch { viewModel.isLoading.collect { binding.swipeRefresh.isRefreshing = it } }
                launch { viewModel.messages.collect { showToast(it) } }
            }
        }
    }

    private fun render(state: ProfileUIState) {
        // Back returns to the title view only from the two edit states.
        backToTitleCallback.isEnabled = state is ProfileUIState.Edit || state is ProfileUIState.EditPhotos
        adapterWrapper.update(itemsFor(state))
    }

    /**
     * Any state whose profile is null falls back to the create form, so Title(profile = null)
     * renders only ProfileCreateMain; a null description is shown as an empty string.
     */
    private fun itemsFor(state: ProfileUIState): List<ProfileDelegateItems> = when (state) {
        ProfileUIState.Create -> listOf(ProfileDelegateItems.ProfileCreateMain)
        is ProfileUIState.Title -> state.profile?.let { profile ->
            listOf(
                ProfileDelegateItems.ProfileTitleToolbar,
                ProfileDelegateItems.ProfileTitleMain(profile),
                ProfileDelegateItems.ProfileTitleGender(profile.gender),
                ProfileDelegateItems.ProfileTitleLookingFor(profile),
                ProfileDelegateItems.ProfileTitleDescription(profile.description ?: ""),
                ProfileDelegateItems.ProfileTitlePassions(profile.interests)
            )
        } ?: listOf(ProfileDelegateItems.ProfileCreateMain)
        is ProfileUIState.Edit -> state.profile?.let { profile ->
            listOf(
                ProfileDelegateItems.ProfileEditToolbar(profile),
                ProfileDelegateItems.ProfileEditMain(profile.name, profile.gender, profile.birthday, profile.photos),
                ProfileDelegateItems.ProfileEditGender(profile.gender),
                ProfileDelegateItems.ProfileEditLookingFor(profile),
                ProfileDelegateItems.ProfileEditDescription(profile.description ?: ""),
                ProfileDelegateItems.ProfileEditPassions(profile.interests)
            )
        } ?: listOf(ProfileDelegateItems.ProfileCreateMain)
        is ProfileUIState.EditPhotos -> state.profile?.let { profile ->
            listOf(
                ProfileDelegateItems.ProfileEditPhotosToolbar(profile),
                ProfileDelegateItems.ProfileEditPhotos(profile.photos, profile.gender)
            )
        } ?: listOf(ProfileDelegateItems.ProfileCreateMain)
    }

    private fun takePicture() {
        // getExternalFilesDir returns null when shared storage is unavailable; the app cache
        // directory is used then.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: requireContext().cacheDir
        // Locale.US keeps the timestamp in ASCII digits whatever the device language is.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // createTempFile adds a unique part after the prefix, so two shots in the same second
        // still get separate files.
        val photoFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        // Recorded before launching, because the TakePicture callback gets only a boolean.
        currentPhotoPath = photoFile.absolutePath
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared for the app whose paths include storageDir.
        val photoUri = FileProvider.getUriForFile(requireContext(), "com.my.project.date.fileprovider", photoFile)
        takePictureLauncher.launch(photoUri)
    }

    /**
     * Shows the picked photo in its slot at once, then compresses and uploads it; the stored photo
     * replaces it when the upload lands in Room.
     */
    private fun uploadPhoto(uri: Uri) {
        // Set first, so the listener's guards reject any new pick from this moment on.
        uploadingImageUri = uri.toString()
        // The slot shows the local uri at once; compression and upload follow.
        targetImageView?.let { Glide.with(requireContext()).load(uri).into(it) }
        // The application context is captured because the IO work may outlive the fragment's
        // attachment, and requireContext would then throw.
        val context = requireContext().applicationContext
        // Runs in the fragment's lifecycleScope, not the view's, so the upload goes on across view
        // recreation and stops only when the fragment is destroyed.
        lifecycleScope.launch {
            try {
                // Reading the uri and compressing touch files, so they run on IO; an unreadable
                // uri or a compressor error lands in the catch.
                val file = withContext(Dispatchers.IO) { compress(context, uri) }
                // Goes through the listener, the same path a list item would use.
                profileInteractionListener.onUpdatePhoto(listOf(file))
            } catch (e: Exception) {
                Log.e("TAG", "Photo not prepared: ${e.message}")
                showToast("Could not use this photo")
            } finally {
                uploadingImageUri = ""
                targetImageView = null
            }
        }
    }

    /**
     * Compressor works on a File, so the content behind the uri is first copied into a temp file
     * in the cache directory.
     */
    private suspend fun compress(context: Context, uri: Uri): File {
        val source = File.createTempFile("profile_", ".jpg", context.cacheDir)
        // openInputStream returns null when the provider cannot open the uri, which becomes the
        // exception; use closes both streams even if the copy fails.
        context.contentResolver.openInputStream(uri)?.use { input ->
            source.outputStream().use { input.copyTo(it) }
        } ?: throw IllegalStateException("Cannot read $uri")
        // Starts at JPEG quality 80; the size constraint keeps re-encoding at lower quality until
        // the file is at most MAX_PHOTO_BYTES or its step limit is reached.
        return Compressor.compress(context, source) {
            quality(80)
            format(Bitmap.CompressFormat.JPEG)
            size(MAX_PHOTO_BYTES)
        }
    }

    private fun showToast(message: String) {
        // context is null once the fragment is detached, for example when an upload fails after
        // the user left, and then the message is dropped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private companion object {
        /**
         * Size limit for an uploaded photo in bytes: 800,000 bytes is about 781 KiB (800000 /
         * 1024).
         */
        const val MAX_PHOTO_BYTES = 800_000L
    }
}
