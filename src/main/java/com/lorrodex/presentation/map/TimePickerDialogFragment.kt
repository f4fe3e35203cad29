/*
 * Shows a time picker that cannot be cancelled, starting at the current time and using a 12- or
 * 24-hour clock to match the device setting. The chosen hour and minute are published through the
 * `time` LiveData for observers to read.
 */
package com.lorrodex.presentation.map

import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.MutableLiveData
import com.lorrodex.common.getCurrentTime
import timber.log.Timber

class TimePickerDialogFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    val time = MutableLiveData<Pair<Int, Int>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // getCurrentTime yields a pair that is unpacked as hour then minute.
        val (hour, minute) = getCurrentTime()
        setCancelable(false)
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(false)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

        Timber.d("Picked orderTime: $hourOfDay:$minute")
        // Publishes the pair in hour, minute order, e.g. 9:05 becomes (9, 5) while the log line
        // reads "9:5".
        time.value = hourOfDay to minute
    }

    companion object {
        const val TAG = "TimePickerDialogFragment"
    }
}
