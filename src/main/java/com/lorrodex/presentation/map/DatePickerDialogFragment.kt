/*
 * Shows a non-cancelable date picker whose selectable range comes from millisecond bounds that
 * newInstance stores in the fragment arguments, and publishes the chosen date through a LiveData
 * for observers.
 */
package com.lorrodex.presentation.map

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.lorrodex.common.getCurrentDate
import com.lorrodex.common.getCurrentTimeInMillis
import timber.log.Timber

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Holds the year, zero-based month and day of the last confirmed pick, set from onDateSet on
     * the main thread.
     */
    val date = MutableLiveData<Triple<Int, Int, Int>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val (year, month, day) = getCurrentDate()
        // getLong yields 0 for an absent key, so the current-time fallback below applies only when
        // the arguments bundle itself is null.
        val minTime = arguments?.getLong(MIN_TIME)
        val maxTime = arguments?.getLong(MAX_TIME)

        // Create DatePickerDialog
        val datePickerDialog =
            DatePickerDialog(requireActivity(), this, year, month, day)
        val datePicker = datePickerDialog.datePicker
        // Without arguments the picker is limited to the current time
        val currentTime = getCurrentTimeInMillis()

        // Both bounds are epoch milliseconds; for example, newInstance(0, now) allows any past day
        // up to today.
        datePicker.minDate = minTime ?: currentTime
        datePicker.maxDate = maxTime ?: currentTime
        // Back presses and outside taps leave the dialog open, so it closes only through its own
        // buttons.
        isCancelable = false
        return datePickerDialog

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
    }


    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Timber.d("Picked date: $year:$month:$dayOfMonth")
        date.value = Triple(year, month, dayOfMonth)
    }



    companion object {
        const val TAG = "DatePickerDialog"
        private const val MIN_TIME = "min_time_key"
        private const val MAX_TIME = "max_time_key"

        fun newInstance(minTime : Long, maxTime : Long) : DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            val args = Bundle()
            args.putLong(MIN_TIME, minTime)
            args.putLong(MAX_TIME, maxTime)
            fragment.arguments = args
            return fragment
        }
    }
}
