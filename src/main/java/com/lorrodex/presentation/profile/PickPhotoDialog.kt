/*
 * Offers photo actions in a titleless dialog and forwards the chosen one through the callbacks
 * field, which must be set before a tap for anything to happen. Gallery and camera first check
 * their permissions. If any is missing, the dialog asks for them with its own request code, and
 * onRequestPermissionsResult finishes the action. isPhotoExist must be set before the view is
 * created, since it decides whether the view and delete options appear.
 */
package com.lorrodex.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.PickPhotoDialogBinding

class PickPhotoDialog : DialogFragment() {

    private lateinit var binding: PickPhotoDialogBinding
    var callbacks: Callbacks? = null
    var isPhotoExist = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature is requested before the view is inflated, as window features can't
        // change once content is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PickPhotoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            cancel.setOnClickListener { dismiss() }
            gallery.setOnClickListener {
                if (!isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Because the request is made on the activity, its result goes to the
                    // activity, which must pass it on for onRequestPermissionsResult below to run.
                    ActivityCompat.requestPermissions(activity as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_REQUEST_CODE)
                } else {
                    callbacks?.onGalleryClicked()
                    dismiss()
                }
            }
            camera.setOnClickListener {
                // Camera needs both camera and write-storage permissions, and missing either asks
                // for both.
                if (!isPermissionGranted(Manifest.permission.CAMERA)
                    || !isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    ActivityCompat.requestPermissions(
                        activity as Activity,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        CAMERA_REQUEST_CODE
                    )
                } else {
                    callbacks?.onCameraClicked()
                    dismiss()
                }
            }

            // This is decided once per view creation, so changing isPhotoExist later doesn't
            // update the shown options.
            when (isPhotoExist) {
                false -> {
                    delete.visibility = View.GONE
                    showPhoto.visibility = View.GONE
                    show(title)
                }
                true -> {
                    disappear(title)
                    showPhoto.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                }
            }

            showPhoto.setOnClickListener {
                callbacks?.onShowPhotoClicked()
                dismiss()
            }

            delete.setOnClickListener {
                callbacks?.onDeleteClicked()
                dismiss()
            }
        }
    }

    /**
     * The request code decides which action continues, once every permission asked for is granted.
     * The dialog is dismissed for any code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) when (requestCode) {
            READ_REQUEST_CODE -> callbacks?.onGalleryClicked()
            CAMERA_REQUEST_CODE -> callbacks?.onCameraClicked()
        }
        dismiss()
    }

    interface Callbacks {
        fun onCameraClicked()
        fun onGalleryClicked()
        fun onShowPhotoClicked()
        fun onDeleteClicked()
    }

    companion object {
        /**
         * These codes only tell the two permission requests apart in onRequestPermissionsResult.
         */
        private const val READ_REQUEST_CODE = 0
        private const val CAMERA_REQUEST_CODE = 1
    }
}
