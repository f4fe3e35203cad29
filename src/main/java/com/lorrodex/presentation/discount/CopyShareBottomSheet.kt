/*
 * Shows a bottom sheet with copy, share and cancel buttons and reports the chosen action to its
 * host through callbacks. The host sets callbacks. Copy and share call it if it is set and then
 * dismiss the sheet, while cancel only dismisses.
 */
package com.lorrodex.presentation.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.databinding.CopyShareBottomSheetBinding

class CopyShareBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so the click setup can use it.
     */
    private lateinit var binding: CopyShareBottomSheetBinding

    var callbacks: Callbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CopyShareBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.copy.setOnClickListener {
            callbacks?.onCopyClicked()
            dismiss()
        }
        binding.share.setOnClickListener {
            callbacks?.onSocialClicked()
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    interface Callbacks {
        fun onSocialClicked()
        fun onCopyClicked()
    }
}
