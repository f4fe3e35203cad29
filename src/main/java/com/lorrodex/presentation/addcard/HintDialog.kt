/*
 * Shows a one-button hint with an image, a title and a description. The caller must call
 * setContent before the dialog's view is created. onViewCreated binds those values, and the button
 * only dismisses the dialog.
 */
package com.lorrodex.presentation.addcard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.lorrodex.databinding.AddCardHintDialogBinding

class HintDialog: DialogFragment() {

    private lateinit var binding: AddCardHintDialogBinding

    private lateinit var image: Drawable

    private lateinit var title: String

    private lateinit var description: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog window's title bar. This is skipped when no dialog exists yet.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AddCardHintDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content of setContent is not kept over a rotation or a process restore, so a
        // restored dialog closes.
        if (!::image.isInitialized) {
            dismiss()
            return
        }

        // The fields are set only through setContent, so on this path title and description must
        // have been given together with the image.
        binding.image.setImageDrawable(image)
        binding.title.text = title
        binding.description.text = description
        binding.positiveButton.setOnClickListener{
            dismiss()
        }
    }

    /**
     * Values live only in fields, not in the arguments Bundle. Call this before showing the dialog
     * so they are present when onViewCreated runs.
     */
    fun setContent(image: Drawable, title: String, description: String) {
        this.image = image
        this.title = title
        this.description = description
    }
}
