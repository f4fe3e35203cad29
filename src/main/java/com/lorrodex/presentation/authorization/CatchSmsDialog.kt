/*
 * Shows a dialog that the user cannot dismiss by back press or an outside tap, offering permit and
 * cancel buttons and a "not show anymore" checkbox. Each choice is reported through the optional
 * Callbacks listener, which the host assigns before the user acts. Permit and cancel each call
 * their callback and then dismiss. The checkbox only reports its state and leaves the dialog open.
 */
package com.lorrodex.presentation.authorization

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lorrodex.databinding.CatchSmsDialogBinding

class CatchSmsDialog : DialogFragment() {

    private lateinit var binding: CatchSmsDialogBinding
    /**
     * While this is null, the buttons still dismiss the dialog but report nothing.
     */
    var callbacks: Callbacks? = null


    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, save: Bundle?): View? {
        isCancelable = false
        binding = CatchSmsDialogBinding.inflate(inflater, root, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCancelable(false)

        // Passes the negated checked state, so ticking the box sends needToShow = false.
        binding.notShowAnymore.setOnClickListener { callbacks?.neverShow(!binding.notShowAnymore.isChecked) }

        binding.permit.setOnClickListener {
            callbacks?.permit()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            callbacks?.cancel()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window size is set here, once the dialog window exists, so the dialog spans the full
        // width and stays centred.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    interface Callbacks {
        fun permit()
        fun cancel()
        fun neverShow(needToShow: Boolean)
    }
}
