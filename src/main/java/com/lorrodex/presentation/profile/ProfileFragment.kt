/*
 * Shows the current user's profile, lets the user edit the name and mail in place, and enables the
 * save button only when an edit differs from the loaded user and passes validation. The view model
 * publishes the user through LiveData, and handleUserInfo fills the views and resets the change
 * flags. Text-change streams then call checkButtonState, which folds each edit into the
 * dataChanged bit field. Avatar changes go through a PickPhotoDialog whose callbacks start the
 * gallery or the camera, and onActivityResult passes the resulting URI to the view model's photo
 * viewer.
 */
package com.lorrodex.presentation.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.showKeyboard
import com.lorrodex.common.watchers.NumericMaskWatcher
import com.lorrodex.databinding.ProfileFragmentBinding
import com.lorrodex.persistence.data.User
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

class ProfileFragment : BaseFragment() {

    private lateinit var binding: ProfileFragmentBinding
    private lateinit var photoPicker: PickPhotoDialog

    private lateinit var viewModel: ProfileViewModel

    /**
     * avatarUri is assigned only from a gallery result. photoUri keeps the FileProvider URI given
     * to the camera, so the REQUEST_TAKE_PHOTO branch can find the file it wrote.
     */
    private var avatarUri: Uri? = null
    private var photoUri: Uri? = null
    /**
     * Bit field of NAME_CHANGED and EMAIL_CHANGED. It is rewritten on every name or mail change
     * and reset to EMPTY whenever a new user arrives.
     */
    private var dataChanged = EMPTY

    private var userData: User? = null
    private var avatar: String? = null

    /**
     * Built lazily because the builder needs the context, which exists only once the fragment is
     * attached.
     */
    private val needPermissionsDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                openAppSettings()
                dialog.dismiss()
            }
            .setMessage(R.string.need_permission)
            .create()
    }

    /**
     * Opens the system details screen for this package, where the user can grant a permission that
     * can no longer be requested.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private val userInfoObserver = Observer<User> { handleUserInfo(it) }

    /**
     * userData is assigned before setText because each setText fires the text streams, and
     * validateButtonStatus compares against userData. With the new user already in place, the
     * flags stay clear. A null user leaves the fields untouched but still loads a null image,
     * which shows the placeholder.
     */
    private fun handleUserInfo(user: User?) {
        val hasRating = user?.rating != null
        user?.let {
            dataChanged = EMPTY
            userData = it
            // Shows the decimal with a comma, for example 4.5 becomes "4,5".
            binding.rating.text = it.rating.toString().replace('.', ',')
            binding.rating.visibility = if (hasRating) View.VISIBLE else View.GONE
            binding.yourRating.visibility = if (hasRating) View.VISIBLE else View.GONE
            binding.name.setText(it.name)
            binding.mail.setText(it.email)
            binding.number.setText(it.phone)
        }
        val notEmptyImage = !user?.image.isNullOrBlank() ?: false
        photoPicker.isPhotoExist = notEmptyImage
        Glide.with(this)
            .load(user?.image)
            .apply(RequestOptions().placeholder(R.drawable.ic_avatar_camera))
            .into(binding.avatar)
        // A blank image leaves avatar at its previous value, so "show photo" keeps using it.
        if (notEmptyImage) avatar = user?.image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // After recreation, the fragment manager may still hold the dialog under this tag. Reusing
        // it attaches the callbacks below to the instance actually on screen.
        photoPicker = parentFragmentManager.findFragmentByTag("pick_photo") as? PickPhotoDialog ?: PickPhotoDialog()
        photoPicker.callbacks = object : PickPhotoDialog.Callbacks {
            override fun onGalleryClicked() {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                startActivityForResult(intent, GALLERY_REQUEST_CODE)
            }

            override fun onCameraClicked() {
                takePhoto()
            }

            override fun onShowPhotoClicked() {
                avatar?.let { viewModel.openPhotoViewer(Uri.parse(it)) }
            }

            override fun onDeleteClicked() {
                viewModel.deleteAvatar()
            }
        }

        setDrawerToolbar(binding.toolbar)

        disposables += RxTextView.afterTextChangeEvents(binding.name)
            .subscribe({
                checkButtonState()
                // error is true when the name is valid, meaning it is non-blank and contains no
                // digit, and that clears the layout error. "Anna" passes, while "Anna2" shows
                // invalid_name.
                val error = !binding.name.text.isNullOrBlank()
                        && !binding.name.text!!.contains("\\d".toRegex())
                binding.nameLayout.error = if (error) "" else getString(R.string.invalid_name)
            }, Timber::e)

        disposables += RxTextView.afterTextChangeEvents(binding.mail)
            .subscribe({
                checkButtonState()
                // A blank mail counts as valid, which is the same rule that validateButtonStatus
                // applies.
                val error = if (!binding.mail.text.isNullOrBlank()) {
                    Patterns.EMAIL_ADDRESS.matcher(binding.mail.text).matches()
                } else {
                    true
                }
                binding.mailLayout.error = if (error) "" else getString(R.string.invalid_email)
            }, Timber::e)

        binding.editNameImage.setOnClickListener {
            binding.name.requestFocus()
            showKeyboard()
        }

        binding.editMailImage.setOnClickListener {
            binding.mail.requestFocus()
            showKeyboard()
        }

        // Phone editing happens on a separate screen and receives the currently displayed number.
        // The field itself is opened the same way below.
        binding.editPhoneImage.setOnClickListener {
            viewModel.navigateTo(
                "edit_phone_screen",
                binding.number.text.toString()
            )
        }

        binding.number.setOnClickListener {
            viewModel.navigateTo(
                "edit_phone_screen",
                binding.number.text.toString()
            )
        }

        binding.number.addTextChangedListener(NumericMaskWatcher(PHONE_MASK, prefix = "+38"))

        binding.avatar.setOnClickListener {
            photoPicker.show(parentFragmentManager, "pick_photo")
        }

        binding.save.setOnClickListener {
            viewModel.updateUserInfo(binding.mail.text.toString(), binding.name.text.toString())
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed,
        // while the view model lives on.
        viewModel.userInfo.observe(viewLifecycleOwner, userInfoObserver)

        viewModel.networkErrors.observe(this, commonErrorsObserver)
        // Fills the views at once with a value that already exists. The observer delivers the same
        // value again once the view lifecycle starts.
        viewModel.userInfo.value?.let { handleUserInfo(it) }
    }

    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no activity can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Timber.e(ex, "Exception while creating image file")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority has to match the FileProvider declared for the app, or
                // getUriForFile throws.
                photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.lorrodex.customer.provider",
                    photoFile
                )
                // EXTRA_OUTPUT makes the camera write the full image into photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            }
        }
    }

    override fun onPause() {
        // Dismisses the picker whenever the fragment pauses, including when the gallery or camera
        // activity takes over.
        if (photoPicker.isVisible) photoPicker.dismiss()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, and the stored URIs keep their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_REQUEST_CODE -> {
                    avatarUri?.let { viewModel.openPhotoViewer(it) }
                }
                // The gallery returns the picked image URI in data.data, and that URI is also
                // remembered in avatarUri.
                GALLERY_REQUEST_CODE -> {
                    data?.let {
                        it.data?.let {
                            avatarUri = it
                            viewModel.openPhotoViewer(it)
                        }
                    }
                }
                REQUEST_TAKE_PHOTO -> {
                    photoUri?.let { viewModel.openPhotoViewer(it) }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The loop stops at the first denied permission. If no rationale should be shown, the
        // picker closes and the settings dialog is offered. When every permission was granted,
        // nothing is done here.
        grantResults.forEachIndexed { index, res ->
            if (res == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(permissions[index])) {
                    photoPicker.dismiss()
                    needPermissionsDialog.show()
                }
                return
            }
        }
    }

    /**
     * The returned flags are stored so that the next text change starts from them.
     */
    private fun checkButtonState() {
        val name = binding.name.text.toString()
        val mail = binding.mail.text.toString()
        val result = validateButtonStatus(name, mail, dataChanged)
        dataChanged = result.first
        binding.save.isEnabled = result.second
    }

    /**
     * Returns the updated flags and whether saving is allowed. NAME_CHANGED (16) and EMAIL_CHANGED
     * (1) are separate bits: from EMPTY, editing the name gives 16 and then editing the mail gives
     * 17. Saving needs a non-blank name without digits, a blank or well-formed mail, and at
     * least one bit set.
     */
    private fun validateButtonStatus(
        name: String, mail: String, state: Int
    ): Pair<Int, Boolean> {

        val userName = userData?.name ?: ""
        val userMail = userData?.email ?: ""

        // For example, if the loaded name is "Anna", typing "Ann" sets bit 16 and typing "Anna"
        // again clears it. An empty name also clears the bit.
        var currentState = if (name.isNotEmpty() && name != userName) {
            state or NAME_CHANGED
        } else {
            state and NAME_CHANGED.inv()
        }
        // Any mail difference sets bit 1, including clearing a stored mail. When no user is
        // loaded, the mail is compared against "".
        currentState = if (mail != userMail) {
            currentState or EMAIL_CHANGED
        } else {
            currentState and EMAIL_CHANGED.inv()
        }
        // The flags are updated before validation, so an invalid edit still records the change
        // while save stays disabled.
        if (name.isBlank() || name.contains("\\d".toRegex())) return Pair(currentState, false)
        if (mail.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            return Pair(currentState, false)
        }
        // For example, a valid name and mail with state 17 enable save, but restoring both
        // original values gives 0 and disables it.
        return Pair(currentState, currentState != EMPTY)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "HUB_${timeStamp}_"
        // createTempFile inserts a generated number between prefix and suffix, so two photos taken
        // within the same second still get distinct files.
        val storageDir: File = requireActivity().cacheDir
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    companion object {
        /**
         * The request codes tell the results apart in onActivityResult. NAME_CHANGED and
         * EMAIL_CHANGED are separate bits that share the single dataChanged field.
         */
        private const val CAMERA_REQUEST_CODE = 0
        private const val GALLERY_REQUEST_CODE = 1
        private const val REQUEST_TAKE_PHOTO = 15
        private const val NAME_CHANGED = 16
        private const val EMAIL_CHANGED = 1
        private const val EMPTY = 0
        private const val PHONE_MASK = "+380 -- --- -- --"
    }
}
