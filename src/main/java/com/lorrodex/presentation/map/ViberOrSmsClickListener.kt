/*
 * Lets the user message the driver on a click. If Viber is installed, it offers a chooser with
 * Viber and SMS; otherwise it opens the SMS app directly. Either way it then reports a message
 * contact for the trip.
 */
package com.lorrodex.presentation.map

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.databinding.FoundDriverSheetBinding

class ViberOrSmsClickListener(
    private val driver: Driver,
    private val binding: FoundDriverSheetBinding,
    private val fragment: MapFragment,
    private val trip: NewTrip
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viberIntent = Intent(Intent.ACTION_VIEW).apply {
            // Setting the package limits resolution to Viber, so resolveActivity returns null when
            // Viber is not installed.
            setPackage("com.viber.voip")
            data = Uri.parse("tel:${driver.phone}")
        }
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:${driver.phone}"))
        // Offer Viber with SMS as an alternative when Viber is installed
        if (viberIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, viberIntent)
                // EXTRA_INITIAL_INTENTS puts the SMS intent in the chooser as an extra choice next
                // to Viber.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(smsIntent))
            })
        } else {
            fragment.startActivity(smsIntent)
        }
        // Reported on both paths, whether or not a message is actually sent.
        fragment.viewModel.sendHelpTime(trip.id, CommunicationType.MESSAGE)
    }
}
