/*
 * Turns the device state stream into two flags for an embedded map: whether the selected device
 * can show a geo position, and whether the map should be shown. Both subscriptions start in the
 * constructor, keep only StateSelected emissions and write LiveData on uiScheduler. Each is handed
 * to add under its own id. Errors are only logged, so a failed stream stops and its flag keeps its
 * last value.
 */
package ru.bravania.app.feature.device.embeddedmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "EmbeddedMapViewModel"

private const val ID_OBSERVE_STATE = 1
private const val ID_MAIN_SCREEN_SETTINGS = 2

class EmbeddedMapWrapperViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    val supportsGeo: LiveData<Boolean> get() = supportsGeoInternal
    /**
     * Starts false, so geo counts as unsupported until the first selected device arrives.
     */
    private val supportsGeoInternal = MutableLiveData(false)

    val mapVisible: LiveData<Boolean> get() = mapVisibleInternal
    /**
     * Starts true, so the map stays shown until settings for a device arrive.
     */
    private val mapVisibleInternal = MutableLiveData(true)

    init {
        observeDeviceState()
        observeMainScreenSettings()
    }

    private fun observeDeviceState() {
        val disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device }
            .map {
                // True only when the device has valid coordinates and reports the geo feature; if
                // either is false the result is false.
                return@map it.geo.hasValidCoordinates() && it.supportedFeatures.geo
            }
            .observeOn(uiScheduler)
            .subscribe(
                { supportsGeoInternal.setValue(it) },
                { SLog.e(TAG, "[observeDeviceState] failed: %s", it) },
            )
        add(ID_OBSERVE_STATE, disposable)
    }

    private fun observeMainScreenSettings() {
        val disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .switchMap(appSettingsInteractor::getMainScreenSettings)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.v(TAG, "[observeMainScreenSettings] succeed: %s", it)
                    // Visible when mapVisibility is true or the scrollable UI status is ENABLED or
                    // FORCE_ENABLED; for example, mapVisibility false with ENABLED still gives
                    // true, while any other status gives false.
                    mapVisibleInternal.setValue(
                        it.mapVisibility || setOf(ScrollableUIStatus.FORCE_ENABLED, ScrollableUIStatus.ENABLED).contains(it.scrollableUIStatus)
                    )
                },
                { SLog.e(TAG, it, "[observeMainScreenSettings] failed: %s", it) },
            )
        add(ID_MAIN_SCREEN_SETTINGS, disposable)
    }

    fun navigateToFullscreenMap() {
        navigator.navigateToFullscreenMap()
    }
}
