/*
 * Bottom sheet with call, repeat, back, delete and cancel buttons for a finished trip. Each of the
 * first four calls its matching callback and then dismisses the sheet. Cancel only dismisses it.
 * The callbacks must be set before the view is created, because showBackButton is read once in
 * onViewCreated.
 */
package com.lorrodex.presentation.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.common.utils.disappear
import com.lorrodex.databinding.FinishedTripBottomSheetBinding

class FinishedTripBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FinishedTripBottomSheetBinding

    /**
     * When this is null, every button only dismisses the sheet.
     */
    var callbacks: Callbacks? = null

    interface Callbacks {
        fun showBackButton(): Boolean
        fun call()
        fun repeat()
        fun delete()
        fun backwards()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FinishedTripBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no callbacks set, the back button stays visible.
        val showBack: Boolean = callbacks?.showBackButton() ?: true

        binding.callDriver.setOnClickListener {
            callbacks?.call()
            dismiss()
        }

        binding.repeat.setOnClickListener {
            callbacks?.repeat()
            dismiss()
        }

        // A click listener is still attached when the back button is hidden.
        if (!showBack) binding.back.disappear()
        binding.back.setOnClickListener {
            callbacks?.backwards()
            dismiss()
        }

        binding.delete.setOnClickListener {
            callbacks?.delete()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
