/*
 * Dagger-injected ViewModelProvider.Factory that holds the device id, interactors, navigator, demo
 * manager and UI scheduler and passes them into DeviceInfoViewModel. It builds only that one view
 * model type and rejects any other class, so every view model it creates is bound to the same
 * device id.
 */
package ru.bravania.app.feature.deviceinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.deviceinfo.navigator.DeviceInfoFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.secrets.domain.SecretsInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.user.domain.UserInteractor

class DeviceInfoViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val navigator: DeviceInfoFeatureNavigator,
    private val settingsInteractor: SettingsInteractor,
    private val userInteractor: UserInteractor,
    private val authInteractor: AuthInteractor,
    private val demoManager: DemoManager,
    private val deviceInteractor: DeviceInteractor,
    private val secretsInteractor: SecretsInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom passes for DeviceInfoViewModel and its supertypes, so asking for ViewModel
     * also yields a DeviceInfoViewModel; the unchecked cast is sound only in that case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(DeviceInfoViewModel::class.java)) {
            // The arguments follow DeviceInfoViewModel's parameter order, not this constructor's:
            // the navigator moves to ninth, so reordering either list needs care.
            DeviceInfoViewModel(
                deviceId,
                sharingInteractor,
                settingsInteractor,
                deviceInteractor,
                secretsInteractor,
                userInteractor,
                authInteractor,
                demoManager,
                navigator,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
}
