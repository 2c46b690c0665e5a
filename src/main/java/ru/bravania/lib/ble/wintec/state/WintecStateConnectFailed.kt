/*
 * State for a failed connect attempt, keeping the target address together with the thrown error.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateConnectFailed(
    override val address: String,
    val error: Throwable
) : WintecStateActive()
