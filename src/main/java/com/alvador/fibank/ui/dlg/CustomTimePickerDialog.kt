/*
 * Shows a dialog with three NumberPickers for a day in the coming week, an hour and a
 * quarter-hour, and passes the chosen moment to bindData. Labels for today and the seven following
 * days, and for every hour and quarter, are built once at construction. onCreate and the date and
 * hour listeners rebuild hourDisplayedValues and minuteDisplayedValues so that today offers only
 * slots after the current quarter and day 7 only slots up to it. Each such rebuild ends in
 * updatePickers, which copies the lists into the pickers. onSubmit turns the day index into an
 * offset and reads the hour and minute back from the picked labels.
 */
package com.alvador.fibank.ui.dlg

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import com.alvador.fibank.R
import com.alvador.fibank.util.FibUtilities
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * bindData is called once, from onSubmit, with the assembled Date just before the dialog closes;
 * cancelling with btn_no never calls it.
 */
class CustomTimePickerDialog(context:Context, val bindData : (Date)->Unit) : Dialog(context){

    /**
     * Taken once at construction, so hour and min below describe the moment the dialog was
     * created, not the moment a picker is moved.
     */
    private val today = FibUtilities.getCurrCallendar()
    private val hour = today.get(Calendar.HOUR_OF_DAY)
    // index of the current quarter-hour (0..3)
    private val min = today.get(Calendar.MINUTE)/15
    /**
     * Each dayN is a separate calendar shifted N days ahead, and Calendar.add carries over month
     * and year ends, so 31 January plus 1 gives 1 February.
     */
    private val day1 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 1) }
    private val day2 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 2) }
    private val day3 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 3) }
    private val day4 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 4) }
    private val day5 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 5) }
    private val day6 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 6) }
    private val day7 = FibUtilities.getCurrCallendar().apply { add(Calendar.DAY_OF_MONTH, 7) }
    /**
     * Each label is the weekday text, the unpadded day of month, a dot and the two-digit month,
     * for example the weekday string followed by 5.03 for 5 March; the array index is the day
     * offset used by date_picker.
     */
    private val dayValues = arrayOf(
        "" + dayOfWeekToText(today.get(Calendar.DAY_OF_WEEK)) + " "+today.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (today.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day1.get(Calendar.DAY_OF_WEEK)) + " "+day1.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day1.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day2.get(Calendar.DAY_OF_WEEK)) + " "+day2.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day2.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day3.get(Calendar.DAY_OF_WEEK)) + " "+day3.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day3.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day4.get(Calendar.DAY_OF_WEEK)) + " "+day4.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day4.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day5.get(Calendar.DAY_OF_WEEK)) + " "+day5.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day5.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day6.get(Calendar.DAY_OF_WEEK)) + " "+day6.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day6.get(Calendar.MONTH)+1)),
        "" + dayOfWeekToText(day7.get(Calendar.DAY_OF_WEEK)) + " "+day7.get(Calendar.DAY_OF_MONTH)+"."+ String.format("%02d", (day7.get(Calendar.MONTH)+1))
    )

    /**
     * These strings are parsed back into numbers in onSubmit, and a picker index equals the hour
     * only while the displayed list starts at "00".
     */
    private val hourValues = arrayOf(
        "00", "01", "02", "03", "04", "05",
        "06", "07", "08", "09", "10", "11",
        "12", "13", "14", "15", "16", "17",
        "18", "19", "20", "21", "22", "23"
    )
    private val minuteValues = arrayOf("00","15","30","45")

    /**
     * Declared var because the date listener can replace the list with a new one, not just refill
     * it; updatePickers always reads whichever list is current.
     */
    private var hourDisplayedValues = ArrayList<String>()
    private var minuteDisplayedValues = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_route_pass_start_date)


        // Index 0 is today and index 7 is the same weekday next week. maxValue must stay at
        // dayValues.size - 1.
        // When no quarter is left today, the range starts at day 1 and the labels start at dayValues[1].
        val noSlotToday = hour == hourValues.lastIndex && min == minuteValues.lastIndex
        findViewById<NumberPicker>(R.id.date_picker).minValue = if (noSlotToday) 1 else 0
        findViewById<NumberPicker>(R.id.date_picker).maxValue = 7
        // With minValue 1 and maxValue 7 the picker has seven positions, matching the seven labels
        // of the copy, so position 1 shows tomorrow.
        findViewById<NumberPicker>(R.id.date_picker).displayedValues = if (noSlotToday) dayValues.copyOfRange(1, dayValues.size) else dayValues

        // A min of 3 means the time is between :45 and :59, so the current hour has no quarter
        // left. At 14:50 the loop lists 14 to 23, removeAt drops 14, and all four quarters stay
        // available from 15:00.
        if(min==3) {
            for(i in hour until hourValues.size){
                hourDisplayedValues.add(hourValues[i])
            }
            hourDisplayedValues.removeAt(0)
            // With no quarter left today, the picker starts on day 1, which offers every hour.
            if (hourDisplayedValues.isEmpty()) hourDisplayedValues.addAll(hourValues)
            findViewById<NumberPicker>(R.id.hour_number_picker).value = 0

            minuteDisplayedValues.clear()
            minuteDisplayedValues.addAll(minuteValues)
        } else {
            // Some quarter remains in the current hour, so the hour list starts at it and only
            // later quarters are offered. At 14:20, min is 1, giving hours 14 to 23 and minutes 30
            // and 45.
            for(i in hour until hourValues.size){
                hourDisplayedValues.add(hourValues[i])
            }
            findViewById<NumberPicker>(R.id.hour_number_picker).value = 0

            for (i in min+1 until minuteValues.size) {
                minuteDisplayedValues.add(minuteValues[i])
            }
            findViewById<NumberPicker>(R.id.minute_number_picker).value = 0
        }
        // Pushes the lists into the pickers; the values set above are 0, the first listed slot.
        updatePickers()

        // Only acts on day 7 at the hour whose index equals the current hour; a minute index past
        // min is put back to 0.
        findViewById<NumberPicker>(R.id.minute_number_picker).setOnValueChangedListener { _, _, _ ->
            if(findViewById<NumberPicker>(R.id.date_picker).value==7
                && findViewById<NumberPicker>(R.id.hour_number_picker).value==hour
                && findViewById<NumberPicker>(R.id.minute_number_picker).value > min) {
                findViewById<NumberPicker>(R.id.minute_number_picker).value = 0
            }
        }

        // Any hour change resets the minute to 0, then rebuilds the minute list for the chosen
        // hour. Days 1 to 6 leave the full minute list set by the date listener unchanged.
        findViewById<NumberPicker>(R.id.hour_number_picker).setOnValueChangedListener { _, _, _ ->

            findViewById<NumberPicker>(R.id.minute_number_picker).value = 0
            val datePicker = findViewById<NumberPicker>(R.id.date_picker)
            val hourPicker = findViewById<NumberPicker>(R.id.hour_number_picker)

            if(datePicker.value == 0){
                // On today, index 0 is the first listed hour: the current hour when min is below
                // 3, where only later quarters remain, or the next hour when min is 3, where all
                // four quarters are offered.
                if(hourPicker.value==0){
                    if(min != 3) {
                        minuteDisplayedValues.clear()
                        for (i in min + 1 until minuteValues.size) {
                            minuteDisplayedValues.add(minuteValues[i])
                        }
                    } else {
                        minuteDisplayedValues.clear()
                        minuteDisplayedValues.addAll(minuteValues)
                    }
                } else {
                    minuteDisplayedValues.clear()
                    minuteDisplayedValues.addAll(minuteValues)
                }
            } else if(datePicker.value==7) {
                // The day-7 hour list runs from 00 to the current hour, so the index equals the
                // hour value and only the last hour is limited to quarters 0 to min.
                if(hourPicker.value == hour) {
                    minuteDisplayedValues.clear()
                    for (i in 0 until (min + 1)) {
                        minuteDisplayedValues.add(minuteValues[i])
                    }
                } else {
                    minuteDisplayedValues.clear()
                    minuteDisplayedValues.addAll(minuteValues)
                }
            }
            updatePickers()
        }

        // Resets the hour and minute first, then rebuilds both lists for the new day: from now
        // onward for index 0, the whole day for 1 to 6, and up to now for 7.
        findViewById<NumberPicker>(R.id.date_picker).setOnValueChangedListener { _, _, newVal ->

            val hourPicker = findViewById<NumberPicker>(R.id.hour_number_picker)
            hourPicker.value = 0
            findViewById<NumberPicker>(R.id.minute_number_picker).value = 0

            if(newVal == 0 || newVal == 7) {
                // hourPicker.value was set to 0 just above, so this branch runs for every newVal
                // of 0 and the else branch handles day 7.
                if (hourPicker.value == 0 && newVal == 0) {
                    hourDisplayedValues.clear()
                    for (i in hour until hourValues.size) {
                        hourDisplayedValues.add(hourValues[i])
                    }
                    if (min != 3) {
                        minuteDisplayedValues.clear()
                        for (i in min + 1 until minuteValues.size) {
                            minuteDisplayedValues.add(minuteValues[i])
                        }
                    } else {
                        // When min is 3, the current hour is removed, as in onCreate, so today
                        // starts at the next full hour.
                        hourDisplayedValues.removeAt(0)
                        minuteDisplayedValues.clear()
                        minuteDisplayedValues.addAll(minuteValues)
                    }
                } else {
                    hourDisplayedValues.clear()
                    for (i in hour until hourValues.size) {
                        hourDisplayedValues.add(hourValues[i])
                    }

                    if (min == 3 && newVal == 0) {
                        hourDisplayedValues.removeAt(0)

                        minuteDisplayedValues.clear()
                        minuteDisplayedValues.addAll(minuteValues)
                    } else {

                        if (newVal == 0) {
                            for (i in hour until hourValues.size) {
                                hourDisplayedValues.add(hourValues[i])
                            }

                            hourPicker.value = 0

                            for (i in min + 1 until minuteValues.size) {
                                minuteDisplayedValues.add(minuteValues[i])
                            }

                            findViewById<NumberPicker>(R.id.minute_number_picker).value = min + 1
                        } else {
                            // Day 7 offers hours 00 up to the current hour and quarters 0 to min.
                            // At 14:20 that is 00 to 14 and minutes 00 and 15.
                            hourDisplayedValues.clear()
                            for (i in 0..hour) {
                                hourDisplayedValues.add(hourValues[i])
                                minuteDisplayedValues.clear()
                                for (i in 0 until min + 1) {
                                    minuteDisplayedValues.add(minuteValues[i])
                                }
                            }
                        }
                    }
                }
            }
            // Tomorrow up to day 6 have no limit, so both lists take every hour and every quarter.
            if(newVal in 1..6) {
                if (hour == 0) {
                    hourDisplayedValues = arrayListOf(*hourValues)
                    if (min == 0) {
                        minuteDisplayedValues = arrayListOf(*minuteValues)
                    } else {
                        minuteDisplayedValues.clear()
                        for (i in minuteValues.indices) {
                            minuteDisplayedValues.add(minuteValues[i])
                        }
                    }
                } else {
                    hourDisplayedValues.clear()
                    for (i in hourValues.indices) {
                        hourDisplayedValues.add(hourValues[i])
                        minuteDisplayedValues.clear()
                        minuteDisplayedValues.addAll(minuteValues)
                    }
                }
            }
            // Runs before the day-7 values below are set, so that hour and min fall inside the new
            // picker ranges.
            updatePickers()

            // Selects the last slot offered on day 7: index hour is the current hour and index min
            // its quarter, for example 14:15 when the dialog opened at 14:20.
            if(newVal==7) {
                findViewById<NumberPicker>(R.id.hour_number_picker).value = hour
                findViewById<NumberPicker>(R.id.minute_number_picker).value = min
            }
        }

        findViewById<Button>(R.id.btn_yes).setOnClickListener{
            onSubmit()
        }
        findViewById<Button>(R.id.btn_no).setOnClickListener{
            cancel()
        }
    }


    /**
     * Builds the result from a calendar from getCurrCallendar; only the day, HOUR_OF_DAY and
     * MINUTE are changed, so other fields such as seconds keep the values that calendar returns.
     */
    private fun onSubmit() {
        val currCallendar = FibUtilities.getCurrCallendar()
        // A date index of 0 matches none of these checks and keeps today's date; indexes 1 to 7
        // add that many days.
        if(findViewById<NumberPicker>(R.id.date_picker).value == 1) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 2) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 2)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 3) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 3)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 4) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 4)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 5) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 5)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 6) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 6)
        }
        if(findViewById<NumberPicker>(R.id.date_picker).value == 7) {
            currCallendar.add(Calendar.DAY_OF_MONTH, 7)
        }

        val hourNumberPicker = findViewById<NumberPicker>(R.id.hour_number_picker)
        // The label text, not the index, gives the hour, because the list may start later than
        // "00"; index 0 on today at 14:20 reads "14".
        val hourPickerChoice = hourNumberPicker.displayedValues[hourNumberPicker.value]
        currCallendar.set(Calendar.HOUR_OF_DAY, hourPickerChoice.toInt())

        val minutesNumberPicker = findViewById<NumberPicker>(R.id.minute_number_picker)
        val minutesPickerChoice = minutesNumberPicker.displayedValues[minutesNumberPicker.value]
        currCallendar.set(Calendar.MINUTE, minutesPickerChoice.toInt())

        val chosenDate = currCallendar.time
        bindData(chosenDate)

        // cancel() dismisses the dialog once bindData has the Date, and also fires any
        // OnCancelListener set on it.
        cancel()
    }

    /**
     * Clearing displayedValues before changing the range lets maxValue grow past the length of the
     * old label array without the picker reading beyond it; the new labels are set only after the
     * range fits them.
     */
    private fun updatePickers() {
        findViewById<NumberPicker>(R.id.hour_number_picker).displayedValues = null
        findViewById<NumberPicker>(R.id.hour_number_picker).minValue = 0
        findViewById<NumberPicker>(R.id.hour_number_picker).maxValue = hourDisplayedValues.size - 1
        findViewById<NumberPicker>(R.id.hour_number_picker).displayedValues = hourDisplayedValues.toTypedArray()

        findViewById<NumberPicker>(R.id.minute_number_picker).displayedValues = null
        findViewById<NumberPicker>(R.id.minute_number_picker).minValue = 0
        findViewById<NumberPicker>(R.id.minute_number_picker).maxValue = minuteDisplayedValues.size - 1
        findViewById<NumberPicker>(R.id.minute_number_picker).displayedValues = minuteDisplayedValues.toTypedArray()

    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, to the app's
     * localized short names; any other number falls to the else branch.
     */
    private fun dayOfWeekToText(day : Int):String{
        return when(day) {
            1->context.getString(R.string.day_of_week_sun)
            2->context.getString(R.string.day_of_week_mon)
            3->context.getString(R.string.day_of_week_tue)
            4->context.getString(R.string.day_of_week_wed)
            5->context.getString(R.string.day_of_week_thu)
            6->context.getString(R.string.day_of_week_fri)
            7->context.getString(R.string.day_of_week_sat)
            else ->""
        }
    }
}
