/*
 * Holds the mileage text as the user types it and turns it into an Int when the user applies it.
 * The text starts from initialMileage or empty and is replaced on each onMileageChange.
 * onApplyClick parses the text and posts the number on onApply, and onDismissClick fires
 * onDismiss.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.mileage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val TAG = "EarlyReminderByMileageViewModel"
private const val EMPTY = ""
private const val DEFAULT_MILEAGE_VALUE = 0

class EarlyReminderByMileageViewModel(initialMileage: Int?) : BaseViewModel() {

    private val mileageInternal = MutableLiveData<String>().apply {
        // A null initialMileage starts as empty text, which onApplyClick turns into 0; an
        // initialMileage of 1500 starts as "1500".
        value = initialMileage?.toString() ?: EMPTY
    }
    val mileage: LiveData<String> = mileageInternal

    val onApply = SingleLiveEvent<Int>()
    val onDismiss = SingleLiveEvent<Unit>()

    ///////////
    // Input //
    ///////////
    fun onMileageChange(newValue: CharSequence, start: Int, before: Int, count: Int) {
        // The parameters follow TextWatcher.onTextChanged, but only the full new text is kept;
        // start, before and count are ignored.
        newValue.toString().let { mileage ->
            SLog.v(TAG, "[onMileageChange] newValue: %s", mileage)
            mileageInternal.value = mileage
        }
    }

    ////////////
    // Action //
    ////////////
    fun onApplyClick() {
        SLog.v(TAG, "[onApplyClick] no args")
        // The value is set in the initializer and only ever replaced by strings, so the let body
        // runs. toIntOrNull does not trim, so " 12" is not applied, while "-5" is applied as -5.
        mileageInternal.value?.let {
            // Blank input applies 0. Other text goes through toIntOrNull; non-digits or values
            // beyond Int range, for example "3000000000", are not applied.
            val value = if (it.isBlank()) DEFAULT_MILEAGE_VALUE else it.toIntOrNull() ?: return
            onApply.value = value
        }
    }

    fun onDismissClick() {
        SLog.v(TAG, "[onDismissClick] no args")
        // The event carries no data; observers react only to the fact that it fired.
        onDismiss.call()
    }
}
