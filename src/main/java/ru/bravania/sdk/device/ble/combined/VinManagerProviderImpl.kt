/*
 * Creates VIN managers bound to the SL manager and scheduler given to this provider.
 */
package ru.bravania.sdk.device.ble.combined

import io.reactivex.Scheduler
import ru.gardavex.ble.sle.SleManager
import ru.bravania.sdk.common.bluetooth.VinManager
import ru.bravania.sdk.device.ble.marshmallow.VinManagerImpl
import ru.bravania.sdk.device.data.bluetooth.VinManagerProvider

class VinManagerProviderImpl(
    private val sleManager: SleManager,
    private val scheduler: Scheduler
) : VinManagerProvider {

    /**
     * Each call builds a new instance, and nothing is cached between calls.
     */
    override fun getVinManager(): VinManager = VinManagerImpl(
            sleManager = sleManager,
            scheduler = scheduler)
}
