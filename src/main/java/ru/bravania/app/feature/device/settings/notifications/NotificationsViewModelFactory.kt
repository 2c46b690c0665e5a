/*
 * Builds the notifications settings view model by passing it the seven dependencies injected into
 * this factory, so the lifecycle provider can create a view model whose constructor needs
 * arguments. Only that one view model class is supported, and any other requested class ends in an
 * exception.
 */
package ru.bravania.app.feature.device.settings.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class NotificationsViewModelFactory @Inject constructor(
    private val nameProvider: StringNameProvider,
    private val appConfig: AppConfig,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because the check first confirms that the requested class is
     * NotificationsViewModel or one of its supertypes, such as ViewModel itself.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(NotificationsViewModel::class.java)) {
            NotificationsViewModel(
                nameProvider,
                appConfig,
                deviceFeatureNavigator,
                deviceId,
                settingsInteractor,
                deviceInteractor,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
