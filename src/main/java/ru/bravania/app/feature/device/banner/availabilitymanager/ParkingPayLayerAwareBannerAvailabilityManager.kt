/*
 * Gates another banner availability manager on the parking map layer setting. Each of the two
 * subscriptions stores its latest value in an atomic flag and emits its value ANDed with the other
 * flag, so the source that reported last produces the output. Both flags start false, so nothing
 * true is emitted until both sources have reported true.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor

private const val TAG: String = "ParkingPayLayerAwareBannerAvailabilityManager"

class ParkingPayLayerAwareBannerAvailabilityManager(
    private val delegate: BannerAvailabilityManager,
    private val appSettingsInteractor: AppSettingsInteractor
) : BannerAvailabilityManager {

    /**
     * The flags live on the instance, so every subscriber to available reads and writes the same
     * pair.
     */
    private val delegateAvailable = AtomicBoolean(false)
    private val parkingLayerEnabled = AtomicBoolean(false)

    override val type: BannerType
        get() = BannerType.PARKING_PAY_LAYER_AWARE
    override val priority: Int
        get() = BannerType.PARKING_PAY_LAYER_AWARE.ordinal

    // Emits true only while the delegate is available and the parking map layer is enabled.
    override val available: Flowable<Boolean>
        get() = Flowable.create<Boolean>({ emitter ->
            val disposable = CompositeDisposable()
            disposable.add(delegate.available.subscribe(
                {
                    delegateAvailable.set(it);
                    // For example, if the delegate reports true while the layer flag is false,
                    // this emits false. A later true setting then emits true from the settings
                    // callback.
                    emitter.onNext(it && parkingLayerEnabled.get())
                },
                { emitter.onError(it) },
                { emitter.onComplete() }
            ))
            // Reading the settings once before following changes sets the flag even if the
            // settings never change.
            disposable.add(appSettingsInteractor.getSettings().toFlowable()
                .concatWith(appSettingsInteractor.observeChanges())
                .map { it.maps.parkings }
                .subscribe(
                    {
                        parkingLayerEnabled.set(it);
                        emitter.onNext(it && delegateAvailable.get())
                    },
                    { emitter.onError(it) },
                    { emitter.onComplete() }
                ))
            // Cancelling downstream disposes both source subscriptions together.
            emitter.setCancellable { disposable.dispose() }
        }, BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .doOnNext { SLog.v(TAG, "[available] %s", it) }
}
