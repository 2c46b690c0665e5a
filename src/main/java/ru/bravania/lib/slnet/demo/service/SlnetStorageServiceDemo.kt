/*
 * Answers key-value storage requests for a device. Only get returns data, read from the in-memory
 * SlnetDataHolder on subscription; all, put and clear throw SlnetDemoException as soon as they are
 * called, before any Single exists.
 */
package ru.bravania.lib.slnet.demo.service

import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.model.any.AnyResponse

class SlnetStorageServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetStorageService {

    @Throws(SlnetDemoException::class)
    override fun all(deviceId: Long): Single<AnyResponse> {
        throw SlnetDemoException("SlnetStorageService.all not supported")
    }

    /**
     * Emits whatever getCmdOrder yields for this device and key; a failing lookup reaches onError.
     */
    override fun get(deviceId: Long, key: String): Single<JsonObject> = Single.fromCallable {
        dataHolder.getCmdOrder(deviceId, key)
    }

    override fun put(
        deviceId: Long,
        key: String,
        value: JsonObject
    ): Single<AnyResponse> {
        // Nothing is written, so a later get for the same key still returns the holder's data.
        throw SlnetDemoException("SlnetStorageService.put not supported")
    }

    @Throws(SlnetDemoException::class)
    override fun clear(
        deviceId: Long,
        value: JsonObject
    ): Single<AnyResponse> {
        throw SlnetDemoException("SlnetStorageService.clear not supported")
    }

}
