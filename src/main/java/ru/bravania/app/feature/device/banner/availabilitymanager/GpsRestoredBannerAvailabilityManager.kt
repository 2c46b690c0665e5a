/*
 * Shows the GPS-restored banner for four seconds when the selected device's location goes from
 * approximate back to exact. It listens to device states whose geo differs from the last one and
 * compares each with the geo and device id remembered from an earlier state. That memory is
 * updated only when a state's decision Single finishes, so a state arriving during the timer
 * cancels it and the memory keeps the earlier state.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Geo
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.GeoImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "GpsRestoredBannerAvailabilityManager"

/**
 * The banner stays up for 4000 ms, which is four seconds, after a restore is detected.
 */
private const val GPS_RESTORED_WARNING_DURATION_MS = 4000L

// Marker for "no device selected"
private const val NULL = -1L

class GpsRestoredBannerAvailabilityManager(
        private val deviceInteractor: DeviceInteractor
) : BannerAvailabilityManager {

    /**
     * Starts as GeoEmpty, which isGpsRestored never treats as approximate, so the first state seen
     * cannot count as restored.
     */
    private val geoInternal = AtomicReference(GeoEmpty as Geo)
    private val deviceIdInternal = AtomicLong(NULL)

    override val type : BannerType
        get() = BannerType.GPS_RESTORED
    override val priority: Int
        get() = BannerType.GPS_RESTORED.ordinal
    /**
     * Each read builds a new stream, but every stream reads and writes the same geoInternal and
     * deviceIdInternal.
     */
    override val available : Flowable<Boolean>
        get() = Flowable.create<Boolean>({ emitter ->
        emitter.setDisposable(deviceInteractor.state
                .distinctUntilChanged { old: State, new: State -> (old as? StateSelected)?.device?.geo == (new as? StateSelected)?.device?.geo }
                .switchMapSingle { state: State ->
                    val isGpsRestored = isGpsRestored(state)
                    // Example: the remembered geo has radius 50 for device 7 and the new one has
                    // radius 0 for device 7. True is emitted on subscribe, false 4000 ms later,
                    // and then the radius-0 geo is remembered.
                    if (isGpsRestored) {
                        // Show the banner for a fixed period, then hide it
                        Single.timer(GPS_RESTORED_WARNING_DURATION_MS, TimeUnit.MILLISECONDS)
                                .doOnSubscribe { emitter.onNext(true) }
                                .doOnSuccess { emitter.onNext(false) }
                                .map { state }
                    } else {
                        // Any change that is not a restore hides the banner at once, including a
                        // device switch or a return to an approximate location.
                        emitter.onNext(false)
                        Single.just(state)
                    }
                }
                .subscribe {
                    // Runs only after a decision Single succeeds. A state that is not
                    // StateSelected resets the memory to GeoEmpty and NULL.
                    val stateSelected = it as? StateSelected
                    geoInternal.set(stateSelected?.device?.geo ?: GeoEmpty)
                    deviceIdInternal.set(stateSelected?.device?.id ?: NULL)
                }
        )
    }, BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }

    // True when the same device switched from an approximate location (radius > 0) to an exact one (radius == 0)
    private fun isGpsRestored(state: State): Boolean {
        return (state as? StateSelected)
                ?.takeIf {
                    // A different device (id 8 after 7) gives false even when its radius is 0.
                    it.device.geo.let { it as? GeoImpl }?.radius == 0
                            && deviceIdInternal.get() == it.device.id
                }
                ?.device
                ?.geo
                ?.let { geo ->
                    geoInternal.get().let {
                        // Gives true only if the remembered location was approximate. A remembered
                        // radius of 0 or GeoEmpty gives false.
                        when(it) {
                            is GeoImpl -> it.radius > 0
                            else -> false
                        }
                    }
                }
                ?: false
    }
}
