/*
 * Runs the fifth registration step, where the user fills up to three photo slots from the gallery
 * or the camera and then either skips or continues. The slots' URI strings live in
 * selectedPhotoUris, index-aligned with the three image views and delete buttons. Before any
 * picker or camera launch, the target slot's index, view and delete button are stored in the
 * current* fields, and the result callbacks read those fields to fill the slot. On continue, each
 * filled slot is copied to a cache file and compressed against a shared size budget off the main
 * thread, and the files go to the hosting OnboardingActivity to end registration.
 */
package com.my.project.date.presentation.ui.fragments.onboarding.registration

import android.Manifest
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.my.project.date.R
import com.my.project.date.databinding.FragmentRegistrationStep5Binding
import com.my.project.date.presentation.ui.activities.OnboardingActivity
import com.my.project.date.presentation.util.setDefaultPicture
import com.my.project.date.presentation.viewmodels.OnboardingMainViewModel
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegistrationStep5Fragment : Fragment() {
    private lateinit var binding: FragmentRegistrationStep5Binding
    private lateinit var onboardingMainViewModel: OnboardingMainViewModel
    private lateinit var gender: String

    /**
     * Fixed three-element slot list where an empty string marks an empty slot, so every emptiness
     * and count check in this class tests isNotEmpty on these strings.
     */
    private val selectedPhotoUris = MutableList(3) { "" }
    /**
     * -1 means no slot is targeted, and handleImageSelection ignores results while it holds -1.
     */
    private var currentImageIndex: Int = -1
    private var currentImageView: ShapeableImageView? = null
    private var currentBtnDeleteView: ImageButton? = null // Кнопка удаления для выбранной картинки
    /**
     * Written in dispatchTakePictureIntent before the camera starts, and read back in
     * takePictureLauncher's callback to locate the captured file.
     */
    private var currentPhotoPath: String? = null

    // Лаунчер для выбора фото из галереи
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { handleImageSelection(it) }
    }

    // Лаунчер для съемки фото с камеры
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success && currentPhotoPath != null) {
            // Only runs when the camera reports success, so a cancelled capture leaves the slot
            // unchanged.
            handleImageCapture(currentPhotoPath!!)
        }
    }

    // Лаунчер для запроса разрешения на использование камеры
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // Re-enters dispatchTakePictureIntent, whose permission check now passes, so it
            // creates the file and opens the camera.
            dispatchTakePictureIntent()
        } else {
            showToast("Camera permission is needed to take pictures")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationStep5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the activity's view model so data from earlier steps is shared; the cast throws if
        // the host is not OnboardingActivity.
        onboardingMainViewModel = (requireActivity() as OnboardingActivity).viewModel
        // Falls back to "male" when no gender was stored, and the value only picks the placeholder
        // picture.
        gender = onboardingMainViewModel.userRegistrationData.gender ?: "male"

        setupUI()
    }

    private fun setupUI() {
        // setupPhotoActions runs before updateButtonsState so slots kept in the fragment field are
        // redrawn and the buttons then match them.
        setupHeader()
        setupPhotoActions()
        updateButtonsState()
        setListeners()
    }

    private fun setListeners(){
        binding.btnSkipToStep6.setOnClickListener {
            // Skipping stores an empty photo list and calls onRegistrationEnd without files.
            onboardingMainViewModel.userRegistrationData.photos = emptyList()
            (requireActivity() as OnboardingActivity).onRegistrationEnd()
        }

        binding.btnGoToStep6.setOnClickListener {
            compressPhotosAndCompleteRegistration()
        }
    }

    private fun compressPhotosAndCompleteRegistration() {
        // Tied to the fragment's lifecycle, so the work is cancelled if the fragment is destroyed,
        // and any exception from compression shows a toast instead of ending registration.
        lifecycleScope.launch {
            try {
                val compressedPhotos = compressPhotos()

                // После успешной обработки можно перейти на следующий экран
                (requireActivity() as OnboardingActivity).onRegistrationEnd(compressedPhotos)
            } catch (e: Exception) {
                showToast("Error compressing or uploading photos: ${e.message}")
            }finally {
                Log.d("TAG", "Compress Photos End")

            }
        }
    }

    private suspend fun compressPhotos(): List<File> {
        // Total budget of 800,000 bytes, split evenly by integer division, so two photos get
        // 400,000 bytes each and three get 266,666.
        val maxTotalSize = 800 * 1000 // Лимит в 800 КБ
        val selectedPhotosCount = selectedPhotoUris.count { it.isNotEmpty() }
        // The zero-count branch avoids dividing by zero; with no photos the loop below adds
        // nothing anyway.
        val individualImageSizeLimit = if (selectedPhotosCount > 0) maxTotalSize / selectedPhotosCount else maxTotalSize

        val compressedFiles = mutableListOf<File>()

        for (uriString in selectedPhotoUris) {
            if (uriString.isNotEmpty()) {
                val uri = Uri.parse(uriString)
                // A URI that fails to copy is skipped, so the result can hold fewer files than
                // filled slots, and it keeps slot order.
                val file = uriToFile(uri)
                if (file != null) {
                    val compressedFile = compressImage(file, individualImageSizeLimit)
                    compressedFiles.add(compressedFile)
                }
            }
        }

        return compressedFiles
    }


    private fun uriToFile(uri: Uri): File? {
        return try {
            // Compressor works on a File, so the content is copied into a temp file in the cache
            // directory first; a null stream leaves that temp file empty.
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val tempFile = File.createTempFile("temp_", ".jpg", requireContext().cacheDir)
            tempFile.outputStream().use { outputStream ->
                inputStream?.use { it.copyTo(outputStream) }
            }
            tempFile
        } catch (e: Exception) {
            Log.e("uriToFile", "Error converting URI to file: ${e.message}")
            null
        }
    }


    /**
     * Runs on the IO dispatcher and always recompresses the original file, trying quality 100, 90
     * and so on down to 10, at most ten passes. It stops at the first result within maxSize, or
     * when quality reaches 0 after the pass at 10.
     */
    private suspend fun compressImage(imageFile: File, maxSize: Int): File = withContext(Dispatchers.IO) {
        var quality = 100
        var compressedFile: File

        do {
            compressedFile = Compressor.compress(requireContext(), imageFile) {
                quality(quality)
                format(Bitmap.CompressFormat.JPEG)
                size(maxSize.toLong())
            }
            quality -= 10 // Уменьшаем качество при каждом проходе цикла, чтобы уменьшить размер файла
        } while (compressedFile.length() > maxSize && quality > 0)

        // Reached when even quality 10 stays over the limit, and the exception surfaces as the
        // toast in compressPhotosAndCompleteRegistration.
        if (compressedFile.length() > maxSize) {
            throw Exception("Unable to compress image to the required size")
        }

        compressedFile
    }

    private fun setupHeader() {
        binding.mainElementsRegStep5.apply {
            tvAppTitle.visibility = View.GONE
            tvAppSubtitle.visibility = View.GONE
            btnMainElementBack.setOnClickListener {
                findNavController().navigate(R.id.action_registrationStep5Fragment_to_registrationStep4Fragment)
            }
        }
    }

    private fun updateButtonsState() {
        // Continue stays hidden but keeps its layout space when there are no photos, while Skip
        // appears only in that case.
        val hasPhotos = selectedPhotoUris.any { it.isNotEmpty() } // Проверяем, есть ли загруженные изображения
        binding.btnGoToStep6.isEnabled = hasPhotos
        binding.btnGoToStep6.visibility = if (hasPhotos) View.VISIBLE else View.INVISIBLE
        binding.btnSkipToStep6.visibility = if (hasPhotos) View.GONE else View.VISIBLE
    }

    private fun setupPhotoActions() {
        val photoViews = listOf(binding.step5LayoutPhotos.editPhoto1, binding.step5LayoutPhotos.editPhoto2, binding.step5LayoutPhotos.editPhoto3)
        val deleteButtons = listOf(binding.step5LayoutPhotos.btnDeletePhoto1, binding.step5LayoutPhotos.btnDeletePhoto2, binding.step5LayoutPhotos.btnDeletePhoto3)

        // Tapping any slot, filled or not, opens the picker for that slot, so a filled slot gets
        // replaced.
        photoViews.forEachIndexed { index, photoView ->
            photoView.setOnClickListener { selectPhoto(index, photoView, deleteButtons[index]) }
        }

        deleteButtons.forEachIndexed { index, deleteButton ->
            deleteButton.setOnClickListener { clearPhoto(index) }
        }

        // Redraws slots already held in selectedPhotoUris, for example when the view is recreated
        // while the fragment instance survives.
        photoViews.forEachIndexed { index, photoView ->
            if (selectedPhotoUris[index].isNotEmpty()) {
                Glide.with(requireContext()).load(selectedPhotoUris[index]).into(photoView)
                deleteButtons[index].visibility = View.VISIBLE
            } else {
                setDefaultPicture(requireContext(), gender.lowercase(), photoView)
                deleteButtons[index].visibility = View.GONE
            }
        }

        // The add and take buttons always target the first empty slot rather than a tapped one.
        binding.step5LayoutPhotos.btnAddPhotos.setOnClickListener { addPhoto(photoViews, deleteButtons) }
        binding.step5LayoutPhotos.btnTakePhotos.setOnClickListener { takePhoto(photoViews, deleteButtons) }
    }

    private fun addPhoto(photoViews: List<ShapeableImageView>, deleteButtons: List<ImageButton>) {
        // Returns -1 only when all three slots are filled.
        val emptyIndex = selectedPhotoUris.indexOfFirst { it.isEmpty() }
        if (emptyIndex != -1) {
            selectPhoto(emptyIndex, photoViews[emptyIndex], deleteButtons[emptyIndex])
        } else {
            showToast("Photos are full")
        }
    }

    private fun takePhoto(photoViews: List<ShapeableImageView>, deleteButtons: List<ImageButton>) {
        val emptyIndex = selectedPhotoUris.indexOfFirst { it.isEmpty() }
        if (emptyIndex != -1) {
            // Stores the target before dispatchTakePictureIntent, because the capture result
            // arrives later in takePictureLauncher's callback.
            currentImageIndex = emptyIndex
            currentImageView = photoViews[emptyIndex]
            currentBtnDeleteView = deleteButtons[emptyIndex]
            dispatchTakePictureIntent()
        } else {
            showToast("Photos are full")
        }
    }

    private fun selectPhoto(index: Int, photoView: ShapeableImageView, deleteButton: ImageButton) {
        currentImageIndex = index
        currentImageView = photoView
        currentBtnDeleteView = deleteButton
        // Limits the picker to image MIME types, and the result goes to handleImageSelection
        // through pickImageLauncher.
        pickImageLauncher.launch("image/*")
    }

    private fun clearPhoto(index: Int) {
        // Emptying the string frees the slot for addPhoto and takePhoto and drops it from
        // compression.
        selectedPhotoUris[index] = ""
        val photoViews = listOf(binding.step5LayoutPhotos.editPhoto1, binding.step5LayoutPhotos.editPhoto2, binding.step5LayoutPhotos.editPhoto3)
        val deleteButtons = listOf(binding.step5LayoutPhotos.btnDeletePhoto1, binding.step5LayoutPhotos.btnDeletePhoto2, binding.step5LayoutPhotos.btnDeletePhoto3)
        setDefaultPicture(requireContext(), gender, photoViews[index])
        deleteButtons[index].visibility = View.GONE
        updateButtonsState()
    }

    private fun handleImageCapture(photoPath: String) {
        // Builds a file URI from the stored path, which handleImageSelection stores as a string
        // and uriToFile later opens through the content resolver.
        val uri = Uri.fromFile(File(photoPath))
        handleImageSelection(uri)
    }

    private fun handleImageSelection(uri: Uri) {
        if (currentImageIndex != -1) {
            // Writes into the slot chosen before the launch, overwriting any earlier URI there.
            selectedPhotoUris[currentImageIndex] = uri.toString()
            currentImageView?.let { Glide.with(requireContext()).load(uri).into(it) }
            currentBtnDeleteView?.visibility = View.VISIBLE
            updateButtonsState()
        }
    }

    private fun dispatchTakePictureIntent() {
        // Without permission this only asks for it, and requestPermissionLauncher calls back here
        // once it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            val photoFile = createImageFile()
            currentPhotoPath = photoFile.absolutePath
            // FileProvider gives the camera app a content URI to write into, and the authority
            // string must match a provider declared for the app or getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(requireContext(), "com.my.project.date.fileprovider", photoFile)
            takePictureLauncher.launch(photoURI)
        }
    }

    private fun createImageFile(): File {
        // The timestamp goes into the name prefix, and createTempFile adds its own unique suffix,
        // so two captures in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
