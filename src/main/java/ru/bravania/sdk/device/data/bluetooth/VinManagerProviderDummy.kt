/*
 * VinManagerProvider whose getVinManager always returns VinManagerDummy and which holds no state
 * of its own.
 */
package ru.bravania.sdk.device.data.bluetooth

import ru.bravania.sdk.common.bluetooth.VinManager
import ru.bravania.sdk.common.bluetooth.VinManagerDummy

internal object VinManagerProviderDummy: VinManagerProvider {

    override fun getVinManager(): VinManager = VinManagerDummy
}
