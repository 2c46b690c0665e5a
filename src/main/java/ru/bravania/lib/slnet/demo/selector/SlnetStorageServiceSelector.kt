/*
 * Chooses, per call, between a demo and an original storage service keyed by device id and string
 * key, by reading provider.isDemoEnabled each time a method is invoked. The returned Single comes
 * from the chosen delegate unchanged, so its values and errors are that service's own.
 */
package ru.bravania.lib.slnet.demo.selector

import com.google.gson.JsonObject
import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.model.any.AnyResponse

/**
 * Селектор [SlnetStorageService], использует демо-сервис в случае если активирован
 * демо-режим, иначе вызов делегируется оригинальному сервису.
 */
class SlnetStorageServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetStorageService,
    private val demo: SlnetStorageService
) : SlnetStorageService {

    @Throws(SlnetDemoException::class)
    override fun all(deviceId: Long): Single<AnyResponse> {
        return if (provider.isDemoEnabled) {
            demo.all(deviceId)
        } else {
            origin.all(deviceId)
        }
    }

    override fun get(deviceId: Long, key: String): Single<JsonObject> {
        return if (provider.isDemoEnabled) {
            demo.get(deviceId, key)
        } else {
            origin.get(deviceId, key)
        }
    }

    override fun put(deviceId: Long, key: String, value: JsonObject): Single<AnyResponse> {
        return if (provider.isDemoEnabled) {
            demo.put(deviceId, key, value)
        } else {
            origin.put(deviceId, key, value)
        }
    }

    /**
     * As with all, any declared exception can only come from the delegate.
     */
    @Throws(SlnetDemoException::class)
    override fun clear(deviceId: Long, value: JsonObject): Single<AnyResponse> {
        return if (provider.isDemoEnabled) {
            demo.clear(deviceId, value)
        } else {
            origin.clear(deviceId, value)
        }
    }
}
