/*
 * Decides whether the vertical-scroll informing can be offered, and re-decides whenever the
 * selected device, its main-screen settings or its module list change. The device state stream is
 * switch-mapped to that device's main-screen settings, which are switch-mapped to its module list,
 * so only the latest device and settings feed the result. It emits available only when a device is
 * selected, scrollable UI is DISABLED, and the module count exceeds
 * MIN_WIDGETS_COUNT_TO_OFFER_VERTICAL_SCROLL.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.informing.InformingType
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.modules.domain.ModulesInteractor

internal class VerticalScrollInformingAvailabilityManager(
        private val deviceInteractor: DeviceInteractor,
        private val appSettingsInteractor: AppSettingsInteractor,
        private val modulesInteractor: ModulesInteractor
) : InformingAvailabilityManager {

    override val type: InformingType
        get() = InformingType.VERTICAL_SCROLL

    override val availability: Flowable<InformingAvailability>
        get() = deviceInteractor.state.switchMap(::availability)

    private fun availability(state: State): Flowable<out InformingAvailability> {
        return if (state is StateSelected) {
            // Any state other than StateSelected emits a single InformingUnavailable.
            availability(state, state.device.id)
        } else Flowable.just<InformingAvailability>(InformingUnavailable)
    }

    private fun availability(state: StateSelected, deviceId: Long): Flowable<InformingAvailability> {
        return appSettingsInteractor.getMainScreenSettings(state.device.id)
                .switchMap { availability(it, deviceId) }
    }

    private fun availability(mainScreenSettings: MainScreenSettings, deviceId: Long): Flowable<out InformingAvailability> {
        // With the threshold of 1, two modules give InformingAvailable, and one module or none
        // gives InformingUnavailable. Any status other than DISABLED gives unavailable at once.
        return when (mainScreenSettings.scrollableUIStatus) {
            ScrollableUIStatus.DISABLED -> modulesInteractor.getModules(deviceId).map { modules ->
                if (modules.size > MIN_WIDGETS_COUNT_TO_OFFER_VERTICAL_SCROLL) InformingAvailable() else InformingUnavailable
            }
            else -> Flowable.just(InformingUnavailable)
        }
    }
}
