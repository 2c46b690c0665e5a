/*
 * Wraps another track interactor: while demo mode is on, each load first runs the delegate's clear
 * and then loads; otherwise calls pass straight through.
 */
package ru.bravania.sdk.tracksupport.data

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date

import ru.bravania.sdk.tracksupport.domain.TrackInteractor
import ru.bravania.sdk.tracksupport.domain.model.Section

internal class TrackInteractorDemoAware(
        private val delegate: TrackInteractor,
        private val isDemoEnabled: () -> Boolean
) : TrackInteractor {

    override fun load(deviceId: Long?, begin: Date, end: Date, parkingTime: IntArray?, strategy: TrackInteractor.CacheStrategy): Observable<List<Section>> {
        // The flag is read when load is called, not when the stream is subscribed.
        return if (isDemoEnabled.invoke()) {
            delegate.clear().andThen(delegate.load(deviceId, begin, end, parkingTime, strategy))
        } else {
            delegate.load(deviceId, begin, end, parkingTime, strategy)
        }
    }

    override fun clear(): Completable {
        return delegate.clear()
    }

}
