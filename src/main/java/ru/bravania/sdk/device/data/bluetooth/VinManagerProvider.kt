/*
 * Supplies a VinManager; each implementation decides which instance callers get.
 */
package ru.bravania.sdk.device.data.bluetooth

import ru.bravania.sdk.common.bluetooth.VinManager

interface VinManagerProvider {
    fun getVinManager(): VinManager
}
