/*
 * Provider error for a command with no usable Bluetooth route or address.
 */
package ru.bravania.sdk.device.ble.combined

import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProviderException

class BleEmptyException : CmdWorkerProviderException()
