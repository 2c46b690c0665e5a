package ru.bravania.lib.ble.wintec.protocol

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.lib.ble.wintec.model.DeviceInfo
import ru.bravania.lib.ble.wintec.model.Rssi
import ru.bravania.lib.ble.wintec.model.TxPower
import ru.bravania.lib.ble.wintec.protocol.model.ClientState
import ru.bravania.lib.ble.wintec.protocol.model.WintecRequest
import ru.bravania.lib.ble.wintec.protocol.model.WintecResponse
import ru.bravania.lib.ble.wintec.protocol.model.WintecUpdate

/**
 * Common interface for communication with device.
 *
 * Provides methods to retrieve device's properties and exchange messages with it
 * (send updates, requests and responses).
 * Provides access to incoming events from device (both requests and updates).
 */
interface WintecClient {

    /**
     * A stream of incoming updates from device.
     */
    val updates: Flowable<WintecUpdate>

    /**
     * A stream of incoming requests from device.
     */
    val requests: Flowable<WintecRequest<*>>

    /**
     * A stream of states of driver's current connection.
     */
    val connectionState: Flowable<ClientState>

    /**
     * Retrieves current device information.
     *
     * @return a [Single] emitting the device information.
     */
    fun readDeviceInfo(): Single<DeviceInfo>

    /**
     * Retrieves current device's Rssi.
     *
     * @return a [Single] emitting the Rssi retrieved.
     */
    fun readRssi(): Single<Rssi>

    /**
     * Retrieves current device's power level.
     *
     * @return a [Single] emitting the power level retrieved.
     */
    fun readTxPower(): Single<TxPower>

    /**
     * Initializes connecting operation for device with [address].
     *
     * @param address the device's address.
     * @return a [Completable] performing the operation.
     */
    fun connect(address: String): Completable

    /**
     * Performs disconnection operation.
     *
     * @return a [Completable] performing the operation.
     */
    fun disconnect(): Completable

    /**
     * Dispatches the [update] to device.
     *
     * @param update the update to be transferred to device.
     * @return a [Completable] performing the operation.
     */
    fun fire(update: WintecUpdate): Completable

    /**
     * Dispatches the [response] to device.
     *
     * @param response the response to be transferred to device.
     * @return a [Completable] performing the operation.
     */
    fun send(response: WintecResponse): Completable

    /**
     * Dispatches the [request] to wintec device and returns resulting response.
     *
     * @param request the request to be transferred to device.
     * @return a [Single] emitting resulting response from device.
     */
    fun <T : WintecResponse> post(request: WintecRequest<T>): Single<T>
}
