/*
 * Shows one image and, for local images, lets the user crop it to a square and upload it as the
 * avatar. The image Uri comes into the fragment through newInstance arguments and is read in
 * onViewCreated. Glide loads it into the cropper on every onResume. A Uri whose text starts with
 * "http" is view-only: the save button is hidden and cropping is turned off. Save caches the
 * cropped bitmap and passes the cached file's Uri to PhotoViewerViewModel for upload.
 */
package com.lorrodex.presentation.photoviewer

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.lorrodex.R
import com.lorrodex.common.cacheImage
import com.lorrodex.common.utils.disappear
import com.lorrodex.databinding.PhotoViewerFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.isseiaoki.simplecropview.CropImageView

class PhotoViewerFragment : BaseFragment() {

    private lateinit var binding: PhotoViewerFragmentBinding

    private var imageUri: Uri? = null

    private lateinit var viewModel: PhotoViewerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhotoViewerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoViewerViewModel::class.java)
        // This is null if the arguments lack the key. Then imageUri.toString() gives "null", which
        // fails the "http" check, so the crop branch below runs.
        imageUri = arguments?.getParcelable(IMAGE_ARGUMENT)
        binding.toolbar.apply {
            setDrawerToolbar(this)
            navigationIcon = this@PhotoViewerFragment.resources.getDrawable(R.drawable.ic_white_arrow_back, null)
            title = ""
        }
        // The prefix check also matches https URIs.
        if (imageUri.toString().startsWith("http")) {
            binding.save.disappear()
            binding.cropper.setCropEnabled(false)
        } else {
            binding.cropper.apply {
                setAnimationDuration(500)
                setGuideShowMode(CropImageView.ShowMode.NOT_SHOW)
                setAnimationEnabled(true)
                setInterpolator(AccelerateDecelerateInterpolator())
                setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS)
                setOutputMaxSize(800, 800)
                setCompressFormat(Bitmap.CompressFormat.JPEG)
                setCompressQuality(100)
                // A 1000:1000 ratio is 1:1, so the crop frame stays square. The output is then
                // capped at 800×800.
                setCustomRatio(1000, 1000)
                setCropMode(CropImageView.CropMode.CIRCLE_SQUARE)
            }
        }
        binding.save.setOnClickListener {
            // cacheImage stores the crop under the fixed CACHED_IMAGE_NAME, and the Uri it returns
            // is what gets uploaded.
            val imageUri: Uri = cacheImage(requireContext(), binding.cropper.croppedBitmap, CACHED_IMAGE_NAME)
            viewModel.sendPhoto(imageUri)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated has set imageUri, and it runs again each time the fragment
        // resumes.
        Glide.with(this).load(imageUri).into(binding.cropper)
    }

    companion object {

        /**
         * PhotoViewerViewModel passes this code to exitWithResult after a successful upload.
         */
        const val RESULT_CODE = 0

        private const val IMAGE_ARGUMENT = "image_argument"

        /**
         * This stores the Uri under IMAGE_ARGUMENT, which onViewCreated reads back.
         */
        fun newInstance(uri: Uri): PhotoViewerFragment {
            val args = Bundle()
            args.putParcelable(IMAGE_ARGUMENT, uri)
            val fragment = PhotoViewerFragment()
            fragment.arguments = args
            return fragment
        }

        private const val CACHED_IMAGE_NAME = "temp_image"
    }
}
