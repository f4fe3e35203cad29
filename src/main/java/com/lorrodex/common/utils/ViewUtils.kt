package com.lorrodex.common.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

object ViewUtils {

    /**
     * A question with two answers; the dialog closes only through one of them.
     */
    fun buildCustomDialog(
        title: String,
        positiveBtnText: String,
        negativeBtnText: String,
        context: Context,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ): AlertDialog = AlertDialog.Builder(context)
        .setMessage(title)
        .setPositiveButton(positiveBtnText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeBtnText) { _, _ -> negativeAction() }
        .setCancelable(false)
        .create()
}
