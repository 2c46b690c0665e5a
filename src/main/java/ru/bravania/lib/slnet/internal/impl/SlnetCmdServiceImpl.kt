/*
 * Implements the public command API by passing four calls straight to the internal command service
 * and keeping each device's command order as JSON in the storage service under one fixed key.
 * Reading the order turns a missing or unparsable value into an empty order, so only storage
 * errors reach the caller. Writing the order checks that the value the storage echoes back parses
 * to an order equal to the one sent.
 */
package ru.bravania.lib.slnet.internal.impl

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.api.SlnetCmdService
import ru.bravania.lib.slnet.exception.SlnetStorageException
import ru.bravania.lib.slnet.internal.SlnetStorageService
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdOrder
import ru.bravania.lib.slnet.model.cmd.CmdState

/**
 * getCmdOrder and setCmdOrder must use this same key, or a saved order would never be read back.
 */
private const val KEY_ANDROID_CMD_ORDER = "android_cmd_order"

private const val TAG = "SlnetCmdService"

internal class SlnetCmdServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetCmdService,
    private val storageService: SlnetStorageService,
    private val gson: Gson
) : SlnetCmdService {

    override fun postCmd(deviceId: Long, input: CmdInput): Single<CmdState> =
        delegate.postCmd(deviceId, input)

    override fun getCmdState(deviceId: Long, cmdId: String): Single<CmdState> =
        delegate.getCmdState(deviceId, cmdId)

    override fun getCmdNames(deviceId: Long): Single<CmdNames> =
        delegate.getCmdNames(deviceId)

    override fun getCmdLibrary(deviceId: Long): Single<CmdLibraryResponse> =
        delegate.getCmdLibrary(deviceId)

    override fun getCmdOrder(deviceId: Long): Single<CmdOrder> {
        return storageService.get(deviceId, KEY_ANDROID_CMD_ORDER)
            .map {
                try {
                    // A missing key gives an empty string, which Gson parses to null, so the next
                    // line falls back to an empty order.
                    val orderAsString = it[KEY_ANDROID_CMD_ORDER]?.asString ?: ""
                    gson.fromJson(orderAsString, CmdOrder::class.java) ?: CmdOrder(emptyList())
                } catch (th: Throwable) {
                    SLog.e(TAG, "[getCmdOrder] failed silently: %s", th)
                    CmdOrder(emptyList())
                }
            }
            .doOnError {
                // Only errors from the storage call reach this point; they are logged and still
                // passed on to the subscriber.
                SLog.e(TAG, "[getCmdOrder] failed: %s", it)
            }
    }

    override fun setCmdOrder(deviceId: Long, order: CmdOrder): Completable {
        // asJsonObject throws if the order does not serialize to a JSON object, and it does so
        // before any request is made.
        return storageService.put(deviceId, KEY_ANDROID_CMD_ORDER, gson.toJsonTree(order).asJsonObject)
            .map { it.any[KEY_ANDROID_CMD_ORDER].asString }
            .map { gson.fromJson(it, CmdOrder::class.java) }
            // The stored value echoed back by the server must match the requested order
            .flatMapCompletable { actual ->
                if (actual == order) {
                    Completable.complete()
                } else {
                    // Any difference found by CmdOrder's equals fails the Completable, with both
                    // values in the message.
                    Completable.error(
                        SlnetStorageException(
                            "'Actual cmd order is not equal to Expected.\n" +
                                    "  Expected: $order\n" +
                                    "  Actual:   $actual\n'"
                        )
                    )
                }
            }
            .doOnError {
                SLog.e(TAG, "[setCmdOrder] failed: %s", it)
            }
    }
}
