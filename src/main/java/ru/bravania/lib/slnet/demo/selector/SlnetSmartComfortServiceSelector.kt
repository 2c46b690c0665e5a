/*
 * Routes each smart comfort call to one of two implementations of the same interface: when
 * provider.isDemoEnabled is true the demo service handles it, otherwise origin does. The flag is
 * read anew on every call, so switching demo mode affects the next call but not a Single or
 * Completable already returned. Arguments are passed on unchanged and the delegate's result is
 * returned as is, with no extra error handling.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetSmartComfortService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsLibraryResponse
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsRequest
import ru.bravania.lib.slnet.model.smartcomfort.SmartComfortOptionsResponse

/**
 * Селектор [SlnetSmartComfortService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
class SlnetSmartComfortServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetSmartComfortService,
    private val demo: SlnetSmartComfortService
) : SlnetSmartComfortService {

    override fun getSupportedSmartComfortOptions(deviceId: Long): Single<SmartComfortOptionsResponse> {
        return if (provider.isDemoEnabled) {
            demo.getSupportedSmartComfortOptions(deviceId)
        } else {
            origin.getSupportedSmartComfortOptions(deviceId)
        }
    }

    /**
     * A null body is forwarded as null; the selector does not check it before delegating.
     */
    override fun putSmartComfortOptions(deviceId: Long, body: SmartComfortOptionsRequest?): Completable {
        return if (provider.isDemoEnabled) {
            demo.putSmartComfortOptions(deviceId, body)
        } else {
            origin.putSmartComfortOptions(deviceId, body)
        }
    }

    override fun getSmartComfortOptionsLibrary(): Single<SmartComfortOptionsLibraryResponse> {
        return if (provider.isDemoEnabled) {
            demo.getSmartComfortOptionsLibrary()
        } else {
            origin.getSmartComfortOptionsLibrary()
        }
    }
}
