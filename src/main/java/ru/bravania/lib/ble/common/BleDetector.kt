package ru.bravania.lib.ble.common

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import ru.bravania.lib.ble.common.model.BleDevice

/**
 * Detect BLE devices by their addresses
 */
interface BleDetector {

    /**
     * Detect BLE devices with [addresses]
     *
     * @param addresses mac addresses, e.g. 00:11:22:33:44:55
     * @param delay delay between detections
     * @param delayUnit time unit for [delay]
     * @return flowable of detected [BleDevice]
     */
    fun detect(
        addresses: Collection<String>,
        delay: Long,
        delayUnit: TimeUnit
    ): Flowable<BleDevice>
}
