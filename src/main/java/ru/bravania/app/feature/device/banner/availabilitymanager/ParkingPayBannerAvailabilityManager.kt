/*
 * Decides whether the parking-pay banner may show by combining two streams built from the device
 * state. The first stream tracks whether parking zone suggestions are enabled for the selected
 * device: it reads the setting once, then follows its changes, and switchMap restarts this for
 * each new selection. The second stream checks whether that device is in a parking zone or has a
 * timer. combineLatest emits only after both streams have emitted, ANDs them, and
 * distinctUntilChanged drops repeated values.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

private const val TAG: String = "ParkingPayBannerAvailabilityManager"

class ParkingPayBannerAvailabilityManager(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor
) : BannerAvailabilityManager {

    override val type: BannerType
        get() = BannerType.PARKING_PAY
    /**
     * Ranking follows the declaration order of the BannerType constants, because the ordinal is
     * used directly.
     */
    override val priority: Int
        get() = BannerType.PARKING_PAY.ordinal

    // Available while parking zone suggestions are enabled for the selected device
    // and that device is in a parking zone or has a parking pay timer.
    override val available: Flowable<Boolean>
        get() = Flowable.combineLatest(
            Flowable.create<Boolean>({ emitter ->
                val disposable = deviceInteractor.state
                    .doOnNext { state -> if (state !is StateSelected) emitter.onNext(false) }
                    .filter { it is StateSelected }
                    .map { it as StateSelected }
                    .switchMap { state ->
                        parkingPayInteractor.isParkingZoneSuggestionEnabled(state.device.id)
                            .toFlowable()
                            .concatWith(parkingPayInteractor.observeParkingZoneSuggestionEnabled(state.device.id))
                    }
                    .subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
                // Binding the inner subscription to the emitter means cancelling downstream also
                // disposes the device-state and suggestion subscriptions. LATEST keeps only the
                // newest value when the consumer is slow.
                emitter.setDisposable(disposable)
            }, BackpressureStrategy.LATEST),
            deviceInteractor.state.map(::isParkingPayIndicationAvailable),
            BiFunction { a: Boolean, b: Boolean -> a && b })
            .distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }

    /**
     * The safe casts yield null for any state that is not DeviceStateImpl, so the comparison with
     * true gives false. A plain timer check would also reject any timer that is not TimerImpl.
     */
    private fun isParkingPayIndicationAvailable(state: State): Boolean =
        if (state is StateSelected) {
            (((state.device.state as? DeviceStateImpl)?.inParkingZone == true)
                    || ((state.device.state as? DeviceStateImpl)?.parkingPayTimer is TimerImpl))
        } else {
            // A missing selection counts as unavailable here, matching the false the suggestion
            // stream pushes for it.
            false
        }
}
