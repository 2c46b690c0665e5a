/*
 * Builds TimePickerViewModel for a ViewModelProvider, passing it the device id, field info,
 * settings interactor and UI scheduler that Dagger injects into this factory's constructor.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class TimePickerViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches TimePickerViewModel or any of its supertypes, such as ViewModel, so the
        // unchecked cast to T holds.
        if (modelClass.isAssignableFrom(TimePickerViewModel::class.java)) {
            return TimePickerViewModel(
                deviceId = deviceId,
                fieldInfo = fieldInfo,
                settingsInteractor = settingsInteractor,
                uiScheduler = uiScheduler,
            ) as T
        }
        // Any other class, including a subclass of TimePickerViewModel, is rejected.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
