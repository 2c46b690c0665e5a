/*
 * Serves smart comfort options from the in-memory SlnetDataHolder: each method wraps one holder
 * call in Single.fromCallable or Completable.fromAction, so the holder runs only on subscription
 * and its exceptions reach onError.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.api.SlnetSmartComfortService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse

class SlnetSmartComfortServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetSmartComfortService {

    override fun getSupportedSmartComfortOptions(deviceId: Long): Single<SmartComfortOptionsResponse> = Single.fromCallable {
        dataHolder.getSupportedSmartComfortOptions(deviceId)
    }

    override fun putSmartComfortOptions(deviceId: Long, body: SmartComfortOptionsRequest?): Completable =
        Completable.fromAction {
            // A null body fails here with NullPointerException inside fromAction, so the caller
            // sees it through onError on subscription, not when calling the method.
            dataHolder.putSmartComfortOptions(deviceId, body!!)
        }

    /**
     * No deviceId is involved; the holder returns a single library for all devices.
     */
    override fun getSmartComfortOptionsLibrary(): Single<SmartComfortOptionsLibraryResponse> = Single.fromCallable {
        dataHolder.getSmartComfortOptionsLibrary()
    }
}
