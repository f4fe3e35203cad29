/*
 * Shows a bottom sheet where the user picks when to order: a day wheel, an hour wheel and a
 * five-minute wheel. The day wheel's entry 0 means "now", entry 1 means later today, and later
 * entries are the following days up to the offset passed under MAX_TIME_ARG. Assigning choiceDay
 * rebuilds the hour and minute wheels for the current mode, and each wheel's listener updates the
 * chosen hour or minute and refreshes both summary texts. The confirm button reports the result
 * through `bottom` and dismisses, and dismissing resets the sheet to "now".
 */
package com.lorrodex.presentation.map

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.R
import com.lorrodex.common.getCurrentTimeInMillis
import com.lorrodex.common.toDateWithTodayAndTomorrow
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.IncludeTimePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max

class TimePikerBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: IncludeTimePickerBinding
    /**
     * Receives the confirmed choice; it is lateinit, so it must be assigned before the confirm
     * button is pressed or the click throws.
     */
    lateinit var bottom: TimeBottom

    /**
     * The setter touches binding through updateHoursAndMinutesPickers, so any assignment must come
     * after onCreateView has inflated the binding; the initial Date() does not run the setter.
     */
    private var choiceDay: Date = Date()
        set(value) {
            field = value
            updateHoursAndMinutesPickers()
        }
    private var choiceHour = 0
    private var choiceMinute = 0
    /**
     * Day wheel index that selects the mode: 0 is now, 1 is later today, and 2 or more is a later
     * day; it starts at 1.
     */
    var selectItemPosition = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IncludeTimePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded and skips the collapsed state, so all three wheels are
        // visible at once.
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
        }

        val currentTimeInMillis = System.currentTimeMillis()
        // A missing arguments bundle throws here, while a missing key reads as 0 and yields one
        // day; for example a 3-day offset gives countDays 3.
        val countDays = getCountDays(currentTimeInMillis + arguments?.getLong(MAX_TIME_ARG)!!)
        val nextDays = getNextDays(countDays)

        val date = nextDays.getOrNull(0) ?: choiceDay
        // Runs the choiceDay setter, which builds the hour and minute wheels for mode 1, the
        // default position.
        choiceDay = date
        binding.daysPicker.typeface = Typeface.DEFAULT_BOLD
        binding.daysPicker.data = nextDays.mapIndexed { index, day ->
            day.time.toDateWithTodayAndTomorrow(
                index,
                requireContext()
            )
        }
        binding.daysPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) = Unit
            override fun onWheelScrollStateChanged(state: Int) = Unit
            override fun onWheelSelected(position: Int) {
                selectItemPosition = position
                // selectItemPosition is updated before choiceDay because the setter reads it to
                // decide how to lay out the hour and minute wheels.
                choiceDay = nextDays[position]
            }
        })

        // Moves the day wheel to selectItemPosition 100 ms after setup instead of immediately,
        // after its data has been assigned.
        Handler().postDelayed({
            binding.daysPicker.setSelectedItemPosition(selectItemPosition, false)
        }, 100)

        binding.btAddTime.setOnClickListener {
            // The current time rounded up to the next 5 minutes, for example 14:02 becomes 14:05.
            val (hour, minute) = getTodayHourAndMinute()

            val timeForCompare = Calendar.getInstance()
            timeForCompare[Calendar.MILLISECOND] = 0
            timeForCompare[Calendar.SECOND] = 0
            timeForCompare[Calendar.MINUTE] = minute
            timeForCompare[Calendar.HOUR_OF_DAY] = hour

            // Mode 1 clamps the chosen time so it is not earlier than the rounded current time; at
            // 14:02, picking 13:30 on "later today" sends 14:05 today.
            when (selectItemPosition) {
                0 -> bottom.setOrderNow()
                1 -> {
                    if (getChoiceTime() < timeForCompare.timeInMillis) {
                        bottom.setOrderFuture(timeForCompare.timeInMillis)
                    } else {
                        bottom.setOrderFuture(getChoiceTime())
                    }
                }
                else -> bottom.setOrderFuture(getChoiceTime())
            }
            // Dismissing triggers onDismiss, which resets the sheet to "now".
            dismiss()
        }
    }

    /**
     * Combines choiceDay, which is a midnight from getNextDays, with the chosen hour and minute,
     * and zeroes the seconds and milliseconds, giving epoch milliseconds.
     */
    private fun getChoiceTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = choiceDay
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = choiceMinute
        calendar[Calendar.HOUR_OF_DAY] = choiceHour
        return calendar.timeInMillis
    }

    /**
     * Counts whole days between now and maxTime, rounded down, with a minimum of 1: 36 hours gives
     * 1, 3.5 days gives 3, and zero or a past time gives 1.
     */
    private fun getCountDays(maxTime: Long): Int {
        return max(
            1,
            TimeUnit.DAYS.convert(maxTime - getCurrentTimeInMillis(), TimeUnit.MILLISECONDS)
                .toInt()
        )
    }

    /**
     * Rebuilds the hour and minute wheels for the current mode. Mode 0 hides them, mode 1
     * preselects the rounded current time plus 20 minutes, and later days preselect the rounded
     * current time. Both listeners are set again on every call, so they capture the lists built
     * here.
     */
    private fun updateHoursAndMinutesPickers() {
        val hours = getNextDayHours()
        val minutes = getNextDayMinutes()
        when (selectItemPosition) {
            0 -> {
                binding.hoursPicker.disappear()
                binding.minutesPicker.disappear()
            }
            1 -> {
                binding.hoursPicker.show()
                binding.minutesPicker.show()
                val (hour, minute) = getTodayHourAndMinute(20).let {
                    // If adding 20 minutes wrapped past midnight, the hour comes out below the
                    // current hour, so the wheels fall back to 23:55; for example 23:50 becomes
                    // 00:10, which becomes 23:55.
                    if (it.first < Calendar.getInstance()[Calendar.HOUR_OF_DAY]) Pair(hours.last(), minutes.last()) else it
                }
                // These lookups cannot return -1: the hours list covers 0 to 23, and the rounded
                // minute is always a multiple of 5 below 60, because a minute of 60 rolls over
                // into the next hour.
                val indexHour = hours.indexOf(hour)
                val indexMinute = minutes.indexOf(minute)
                binding.hoursPicker.typeface = Typeface.DEFAULT_BOLD
                binding.minutesPicker.typeface = Typeface.DEFAULT_BOLD
                binding.hoursPicker.data = hours.map { if (it < 10) "0$it" else "$it" }

                binding.minutesPicker.data = minutes.map { if (it < 10) "0$it" else "$it" }

                // choiceHour and choiceMinute are only assigned inside this delayed block, so the
                // summaries refreshed at the end of this method show the previous values until it
                // runs 100 ms later.
                Handler().postDelayed({
                    binding.hoursPicker.setSelectedItemPosition(indexHour, false)
                    binding.minutesPicker.setSelectedItemPosition(indexMinute, false)
                    choiceHour = hours[indexHour]
                    choiceMinute = minutes[indexMinute]
                    formatDateSummaries()
                }, 100)
            }
            else -> {
                binding.hoursPicker.show()
                binding.minutesPicker.show()
                val (hour, minute) = getTodayHourAndMinute()
                val indexHour = hours.indexOf(hour)
                val indexMinute = minutes.indexOf(minute)
                binding.hoursPicker.typeface = Typeface.DEFAULT_BOLD
                binding.minutesPicker.typeface = Typeface.DEFAULT_BOLD
                binding.hoursPicker.data = hours.map { if (it < 10) "0$it" else "$it" }

                binding.minutesPicker.data = minutes.map { if (it < 10) "0$it" else "$it" }
                Handler().postDelayed({
                    binding.hoursPicker.setSelectedItemPosition(indexHour, false)
                    binding.minutesPicker.setSelectedItemPosition(indexMinute, false)
                    choiceHour = hours[indexHour]
                    choiceMinute = minutes[indexMinute]
                    formatDateSummaries()
                }, 100)
            }
        }
        binding.hoursPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) = Unit
            override fun onWheelScrollStateChanged(state: Int) = Unit
            override fun onWheelSelected(position: Int) {
                choiceHour = hours[position]
                formatDateSummaries()
            }
        })

        binding.minutesPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) = Unit
            override fun onWheelScrollStateChanged(state: Int) = Unit
            override fun onWheelSelected(position: Int) {
                choiceMinute = minutes[position]
                formatDateSummaries()
            }
        })

        // Refreshes the texts right away with the current choiceHour and choiceMinute, which in
        // modes 1 and above the delayed block then overwrites.
        formatDateSummaries()
    }

    private fun formatDateSummaries() {
        formatDateForTopSummary()
        formatDateForBottomSummary()
    }

    /**
     * Returns to position 0 and rebuilds, so the wheels are hidden and the texts read "now" the
     * next time the sheet is shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        selectItemPosition = 0
        binding.daysPicker.setSelectedItemPosition(selectItemPosition, false)
        updateHoursAndMinutesPickers()
        super.onDismiss(dialog)
    }

    /**
     * Shows a ten-minute arrival window that starts at the chosen time; for example 23:55 gives
     * 23:55 to 00:05, because the calendar rolls the hour over.
     */
    private fun formatDateForBottomSummary() {
        val driverArrivedSummary = if (selectItemPosition == 0) {
            context?.getString(R.string.driver_arrive, getString(R.string.today_now).lowercase(Locale.getDefault()))
        } else {
            val myCal = GregorianCalendar()
            myCal[Calendar.HOUR_OF_DAY] = choiceHour
            myCal[Calendar.MINUTE] = choiceMinute
            myCal[Calendar.SECOND] = 0
            myCal.add(Calendar.MINUTE, 10)
            val h = myCal[Calendar.HOUR_OF_DAY]
            val m = myCal[Calendar.MINUTE]
            resources.getString(
                R.string.driver_arrive_at,
                (if (choiceHour < 10) "0$choiceHour" else "$choiceHour"),
                (if (choiceMinute < 10) "0$choiceMinute" else "$choiceMinute"),
                (if (h < 10) "0$h" else "$h"),
                (if (m < 10) "0$m" else "$m")
            )
        }
        binding.tvDriverTime.text = driverArrivedSummary
    }

    /**
     * Builds text such as "Today 14:25", "Tomorrow 09:00", or a weekday and date followed by the
     * time, for all modes except "now".
     */
    private fun formatDateForTopSummary() {
        val dateText = if (selectItemPosition == 0) {
            context?.getString(R.string.today_now)
        } else {
            val myCal = GregorianCalendar()
            myCal.time = choiceDay
            myCal[Calendar.HOUR_OF_DAY] = choiceHour
            myCal[Calendar.MINUTE] = choiceMinute
            myCal[Calendar.SECOND] = 0
            val date = myCal.time
            val pre = when {
                isToday(date) -> getString(R.string.day_today)
                isTomorrow(date) -> getString(R.string.tomorrow)
                else -> {
                    // Uses the default locale; capitalize upper-cases only the first character of
                    // the weekday abbreviation.
                    SimpleDateFormat("EEE, dd MMM").format(date)
                        .capitalize()
                }
            }
            val timeSDF = SimpleDateFormat("HH:mm")
            "$pre ${timeSDF.format(date)}"
        }
        binding.tvTime.text = dateText
    }

    /**
     * Rounds the current minute up to a multiple of 5 and then adds mMin; an exact 14:05 stays
     * 14:05, and 14:58 becomes 15:00 because setting minute 60 rolls into the next hour.
     */
    private fun getTodayHourAndMinute(mMin: Int = 0): Pair<Int, Int> {
        val instance = Calendar.getInstance()
        val m = ceil(instance[Calendar.MINUTE].toDouble() / 5).toInt() * 5
        instance.set(Calendar.MINUTE, m)
        instance.add(Calendar.MINUTE, mMin)
        return Pair(instance[Calendar.HOUR_OF_DAY], instance[Calendar.MINUTE])
    }

    /**
     * Returns daysCount plus 2 midnights, because the loop is inclusive; a daysCount of 3 gives
     * today, today, tomorrow, today+2 and today+3.
     */
    private fun getNextDays(daysCount: Int): List<Date> {
        val ret = mutableListOf<Date>()
        val now = Calendar.getInstance()
        now[Calendar.MILLISECOND] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.HOUR_OF_DAY] = 0
        // Today appears twice: index 0 means "now", index 1 means later today
        ret.add(now.time)

        for (i in 0..daysCount) {
            ret.add(now.time)
            now.add(Calendar.DAY_OF_YEAR, 1)
        }
        return ret
    }

    /**
     * Always returns the 24 hours from 0 to 23.
     */
    private fun getNextDayHours(): List<Int> {
        val ret = mutableListOf<Int>()
        for (hour in 0..23) {
            ret.add(hour)
        }
        return ret
    }

    /**
     * Returns the 12 values 0, 5, and so on up to 55, which match the rounding in
     * getTodayHourAndMinute.
     */
    private fun getNextDayMinutes(): List<Int> {
        val ret = mutableListOf<Int>()
        for (minute in 0..59 step 5) {
            ret.add(minute)
        }
        return ret
    }

    /**
     * Truncates both the current time and date to midnight and compares the resulting
     * milliseconds.
     */
    private fun isToday(date: Date): Boolean {
        val todayCalendar = Calendar.getInstance()
        todayCalendar[Calendar.MILLISECOND] = 0
        todayCalendar[Calendar.SECOND] = 0
        todayCalendar[Calendar.MINUTE] = 0
        todayCalendar[Calendar.HOUR_OF_DAY] = 0
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = date
        dateCalendar[Calendar.MILLISECOND] = 0
        dateCalendar[Calendar.SECOND] = 0
        dateCalendar[Calendar.MINUTE] = 0
        dateCalendar[Calendar.HOUR_OF_DAY] = 0
        return todayCalendar.timeInMillis == dateCalendar.timeInMillis
    }

    /**
     * True when the date falls in the window that starts at tomorrow's midnight and ends 24 hours
     * later, excluding the end.
     */
    private fun isTomorrow(date: Date): Boolean {
        val tomorrowCalendar = Calendar.getInstance()
        tomorrowCalendar[Calendar.MILLISECOND] = 0
        tomorrowCalendar[Calendar.SECOND] = 0
        tomorrowCalendar[Calendar.MINUTE] = 0
        tomorrowCalendar[Calendar.HOUR_OF_DAY] = 0
        tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1)
        return date.time >= tomorrowCalendar.timeInMillis && date.time < tomorrowCalendar.timeInMillis + DateUtils.DAY_IN_MILLIS
    }

    /**
     * setOrderNow is called for the "now" position; setOrderFuture receives epoch milliseconds.
     */
    interface TimeBottom {
        fun setOrderNow()
        fun setOrderFuture(time: Long)
    }

    companion object {
        /**
         * Holds an offset in milliseconds that is added to the current time to decide how many
         * days the day wheel lists.
         */
        const val MAX_TIME_ARG = "max_time_arg"
    }
}
