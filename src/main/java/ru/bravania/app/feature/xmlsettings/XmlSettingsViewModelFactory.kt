/*
 * Builds XmlSettingsFeatureViewModel for ViewModelProvider from the device id, interactors and UI
 * scheduler injected by Dagger.
 */
package ru.bravania.app.feature.xmlsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class XmlSettingsViewModelFactory @Inject constructor(
        private val deviceId: Long,
        private val deviceInteractor: DeviceInteractor,
        private val settingsInteractor: XmlSettingsInteractor,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(XmlSettingsFeatureViewModel::class.java)) {
                XmlSettingsFeatureViewModel(deviceId, deviceInteractor, settingsInteractor, uiScheduler) as T
            } else {
                throw IllegalArgumentException("unexpected modelClass: $modelClass")
            }

}
