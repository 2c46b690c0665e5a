/*
 * Creates ReedEditViewModel from an injected index, device id, settings interactor, navigator and
 * UI scheduler. The view model is therefore bound to one device and one index.
 */
package ru.bravania.app.feature.device.settings.reed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

class ReedEditViewModelFactory @Inject constructor(
    private val index: Int,
    private val deviceId: Long,
    private val xmlSettingsInteractor: XmlSettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ReedEditViewModel or any of its supertypes, such as ViewModel itself; any other
        // class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ReedEditViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The unchecked cast holds because the check above ensures that T can be assigned from
        // ReedEditViewModel.
        return ReedEditViewModel(
            index = index,
            deviceId = deviceId,
            xmlSettingsInteractor = xmlSettingsInteractor,
            navigator = navigator,
            uiScheduler = uiScheduler
        ) as T
    }
}
