/*
 * Creates DeviceInfoViewModel instances for a ViewModelProvider. It holds the device id and every
 * dependency the view model takes, all supplied by constructor injection.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class DeviceInfoViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val settingsInteractor: SettingsInteractor,
    private val userInteractor: UserInteractor,
    private val demoManager: DemoManager,
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is DeviceInfoViewModel or a supertype of it,
        // such as ViewModel itself. Any other class, such as a sibling view model, throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(DeviceInfoViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // Arguments follow the view model's parameter order, which differs from this constructor's
        // order. The unchecked cast to T holds because of the check above.
        return DeviceInfoViewModel(
            deviceId,
            sharingInteractor,
            settingsInteractor,
            deviceInteractor,
            userInteractor,
            demoManager,
            deviceFeatureNavigator,
            uiScheduler
        ) as T
    }
}
