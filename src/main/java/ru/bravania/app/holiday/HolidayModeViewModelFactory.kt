/*
 * Builds HolidayModeViewModel instances for ViewModelProvider, handing each one the holiday mode
 * manager, holiday date manager and UI scheduler that were injected into the factory.
 */
package ru.bravania.app.holiday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.holiday.modemanager.HolidayModeManager
import ru.bravania.lib.time.HolidayDateManager

class HolidayModeViewModelFactory @Inject constructor(
    private val holidayModeManager: HolidayModeManager,
    private val holidayDateManager: HolidayDateManager,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype of HolidayModeViewModel; any
        // other class falls through to the exception.
        if (modelClass.isAssignableFrom(HolidayModeViewModel::class.java)) {
            return HolidayModeViewModel(holidayModeManager, holidayDateManager, uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
