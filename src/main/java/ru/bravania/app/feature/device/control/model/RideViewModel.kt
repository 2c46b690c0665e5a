/*
 * Publishes a speed indicator for the selected device's current ride, driven by the interactor's
 * state stream from the init block. Each GeoImpl replaces the indicator with freshly formatted
 * speed text and a visibility flag. A GeoEmpty leaves the previous indicator untouched.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.bravania.app.AppConfig
import ru.bravania.app.device.ObdNameProvider
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.StateSelected

private const val ID_STATE = 1

private const val SPEED_INDICATOR_DEFAULT_TEXT = ""

/**
 * Отображение данных о текущей поездке.
 */
class RideViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val speedIndicatorInternal: MutableLiveData<SpeedIndicator> =
        MutableLiveData(SpeedIndicator())
    val speedIndicator: LiveData<SpeedIndicator> =
        speedIndicatorInternal

    init {
        observeState()
    }

    private fun observeState() {
        val disposable: Disposable = deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .observeOn(uiScheduler)
            .subscribe {
                applyGeo(it.device.geo)
            }
        add(ID_STATE, disposable)
    }

    private fun applyGeo(geo: Geo) = when (geo) {
        is GeoEmpty -> { /* nothing */ }
        is GeoImpl -> {
            speedIndicatorInternal.value =
                SpeedIndicator(
                    isVisible = geo.isMoving && appConfig.uiConfig.currentSpeedVisible,
                    text = obdNameProvider.formatSpeedKmh(geo.speed)
                )
        }
    }
}
