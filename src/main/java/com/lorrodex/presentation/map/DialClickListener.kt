/*
 * Opens the phone dialer with the driver's number when a view is clicked, then reports a
 * phone-call contact for the trip to the view model.
 */
package com.lorrodex.presentation.map

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.databinding.FoundDriverSheetBinding

class DialClickListener(
    private val driver: Driver,
    private val binding: FoundDriverSheetBinding,
    private val fragment: MapFragment,
    private val trip: NewTrip
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ACTION_DIAL only fills in the number, and the user still places the call, so no call
        // permission is required.
        val dial = Intent(Intent.ACTION_DIAL)
        dial.data = Uri.parse("tel:" + driver.phone)
        fragment.startActivity(dial)
        // The report is sent as soon as the dialer starts, whether or not a call is made.
        fragment.viewModel.sendHelpTime(trip.id, CommunicationType.PHONE_CALL)
    }
}
