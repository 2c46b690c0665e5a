/*
 * Creates DeviceSettingsViewModel for a ViewModelProvider and passes on the injected interactors,
 * navigator, hint storage, demo manager, config and UI scheduler unchanged. Before construction it
 * narrows the injected set of informing availability managers to those whose type is on an
 * allow-list. A request for any other model class makes create throw.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.informing.InformingType
import ru.bravania.app.informing.availabilitymanager.InformingAvailabilityManager
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.obd.domain.ObdInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.reminders.domain.RemindersInteractor

class DeviceSettingsViewModelFactory @Inject constructor(
    private val informingAvailabilityManagers: Set<@JvmSuppressWildcards InformingAvailabilityManager>,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val deviceInteractor: DeviceInteractor,
    private val obdInteractor: ObdInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val profileInteractor: ProfileInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val hintStorage: DeviceSettingsHintStorage,
    private val demoManager: DemoManager,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    /**
     * The allow-list holds only M_PHONE_ACCESS_INFO, the same informing type that mapToView turns
     * into a hint.
     */
    private val allowedInformingAvailabilityManagers = setOf(
        InformingType.M_PHONE_ACCESS_INFO
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for DeviceSettingsViewModel or any supertype, such as ViewModel,
        // and fails for unrelated classes.
        if (!modelClass.isAssignableFrom(DeviceSettingsViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // The unchecked cast holds after the check above, because T is then
        // DeviceSettingsViewModel or one of its supertypes.
        return DeviceSettingsViewModel(
            managers = informingAvailabilityManagers.filter {
                allowedInformingAvailabilityManagers.contains(it.type)
            }.toSet(),
            deviceFeatureNavigator = deviceFeatureNavigator,
            deviceInteractor = deviceInteractor,
            obdInteractor = obdInteractor,
            featureConfigInteractor = featureConfigInteractor,
            profileInteractor = profileInteractor,
            remindersInteractor = remindersInteractor,
            hintStorage = hintStorage,
            demoManager = demoManager,
            appConfig = appConfig,
            uiScheduler = uiScheduler
        ) as T
    }
}
