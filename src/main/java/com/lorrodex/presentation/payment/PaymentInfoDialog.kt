/*
 * Shows a title-less info dialog inflated from its own binding, closed by tapping its close view.
 * PaymentFragment opens it under TAG.
 */
package com.lorrodex.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.lorrodex.databinding.PaymentInfoDialogBinding

class PaymentInfoDialog : DialogFragment() {

    private lateinit var binding: PaymentInfoDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the content view is set, which happens after
        // onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PaymentInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "PaymentInfoDialog"
    }
}
