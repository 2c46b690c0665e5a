package ru.bravania.lib.ble.detector.altbeacon

import io.reactivex.Flowable
import org.altbeacon.beacon.Region
import java.util.concurrent.TimeUnit

/**
 * Exposes region monitoring and ranging as a Flowable of BeaconEvent.
 */
interface BeaconMonitor {

    /**
     * @param regions список регионов.
     * @param delay начальная задержка старта.
     * @param delayUnit единица измерения по времени задержки.
     * @return поток сообщений.
     */
    fun startMonitoring(regions: List<Region>, delay: Long, delayUnit: TimeUnit): Flowable<BeaconEvent>
}
