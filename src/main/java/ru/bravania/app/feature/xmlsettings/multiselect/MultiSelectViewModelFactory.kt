/*
 * Builds MultiSelectViewModel for ViewModelProvider from the device id, field info, interactor and
 * scheduler injected into this factory.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class MultiSelectViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val fieldInfo: FieldInfo,
    private val settingsInteractor: XmlSettingsInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MultiSelectViewModel or any of its supertypes, such as ViewModel itself; every
        // other class ends in the exception below.
        return if (modelClass.isAssignableFrom(MultiSelectViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            MultiSelectViewModel(deviceId, fieldInfo, settingsInteractor, uiScheduler) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
