/*
 * Builds an alert with an empty title and the GPS prompt message. Its OK button goes to
 * onPositiveClick and its no-thanks button to onNegativeClick on the optional listener. The host
 * sets listener before showing the dialog.
 */
package com.lorrodex.presentation.map.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lorrodex.R

class GpsDialog : DialogFragment() {

    /**
     * When this is null, both buttons only close the dialog.
     */
    var listener: DialogClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("")
            .setMessage(requireContext().getString(R.string.gps_dialog_message))
            .setPositiveButton(R.string.ok) { di, i -> listener?.onPositiveClick() }
            .setNegativeButton(R.string.gps_no_thx) { di, i -> listener?.onNegativeClick() }.create()
    }

    companion object {
        val TAG = "GpsDialog"
    }

    interface DialogClickListener {
        fun onPositiveClick()

        fun onNegativeClick()
    }
}
