/*
 * Reads and writes one device's telemetry order as JSON under a single storage key, with Gson for
 * conversion and the storage service for transport. Reading decodes the stored string and falls
 * back to an empty order whenever decoding yields null or throws. Storage errors are logged and
 * still reach the subscriber. Writing serializes the order to a JSON object, decodes what the
 * storage returns, and fails unless the result equals the input.
 */
package ru.bravania.lib.slnet.internal.impl

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.api.SlnetTelemetryService
import ru.bravania.lib.slnet.exception.SlnetStorageException
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.model.telemetry.TelemetryOrder

private const val TAG = "SlnetTelemetryService"

/**
 * This key is both sent with each request and looked up in each response.
 */
private const val KEY_ANDROID_TELEMETRY_ORDER = "android_telemetry_order"

private const val EMPTY = ""

internal class SlnetTelemetryServiceImpl(
    private val storageService: SlnetStorageService,
    private val gson: Gson
) : SlnetTelemetryService {

    /**
     * The Single fails only if the storage call fails. Any decoding problem turns into an empty
     * order instead.
     */
    override fun getTelemetryOrder(deviceId: Long): Single<TelemetryOrder> =
        storageService.get(deviceId,
            KEY_ANDROID_TELEMETRY_ORDER
        ).map {
            try {
                // A missing key or a JSON null becomes an empty string through the safe calls and
                // orEmpty, so no NullPointerException reaches the catch.
                gson.fromJson(it.get(KEY_ANDROID_TELEMETRY_ORDER)
                    ?.asString
                    .orEmpty(),
                    TelemetryOrder::class.java
                ) ?: TelemetryOrder(emptyList(), emptyList())
            } catch (e: Throwable) {
                // This logs the raw storage response, not the caught exception.
                SLog.e(TAG, "[getTelemetryOrder] failed silently: %s", it)
                TelemetryOrder(emptyList(), emptyList())
            }
        }.doOnError {
            // This only logs. The error still propagates downstream.
            SLog.e(TAG, "[getTelemetryOrder] failed: %s", it)
        }

    // Stores the order, then checks that the value echoed back by the storage matches it
    override fun setTelemetryOrder(deviceId: Long, order: TelemetryOrder): Completable =
        storageService.put(deviceId,
            KEY_ANDROID_TELEMETRY_ORDER,
            gson.toJsonTree(order).asJsonObject).map {
            // If the key is absent from the response, this throws. The exception becomes an error
            // of the returned Completable.
            it.any.get(KEY_ANDROID_TELEMETRY_ORDER).asString
        }.map {
            gson.fromJson(it, TelemetryOrder::class.java)
        }.flatMapCompletable { actual ->
            if (actual == order) Completable.complete() else {
                // The data class equality check is what triggers this. The message carries both
                // values for diagnosis.
                Completable.error(SlnetStorageException(
                    "Actual telemetry order is not equal to Expected.\n  Expected: $order\n  Actual:   $actual\n"
                ))
            }
        }.doOnError {
            SLog.e(TAG, "[setTelemetryOrder] failed: %s", it)
        }
}
