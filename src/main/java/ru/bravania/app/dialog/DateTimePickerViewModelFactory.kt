/*
 * Builds DateTimePickerViewModel for the ViewModelProvider, passing on the month limit, time
 * source and storage it receives by injection; a request for any other class is rejected with
 * IllegalArgumentException.
 */
package ru.bravania.app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.bravania.lib.time.TimeProvider

class DateTimePickerViewModelFactory @Inject constructor(
    private val monthsLimit: Int?,
    private val timeProvider: TimeProvider,
    private val trackDateStorage: TrackDateStorage
): ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but it is only reached after isAssignableFrom has confirmed that the
     * requested class accepts a DateTimePickerViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(
                DateTimePickerViewModel::class.java
            ) -> {
                DateTimePickerViewModel(
                    monthLimit = monthsLimit,
                    timeProvider = timeProvider,
                    trackDateStorage = trackDateStorage
                )
            }
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }.let { it as T }
}
