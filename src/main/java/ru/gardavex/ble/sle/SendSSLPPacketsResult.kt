/*
 * Outcome of one SSLP send pass: Succeed, or Failed carrying the packets that got no
 * acknowledgement.
 */
package ru.gardavex.ble.sle

import ru.gardavex.ble.sle.model.DataPacket

internal sealed class SendSSLPPacketsResult {

  data class Failed(val failedPackets: List<DataPacket>) : SendSSLPPacketsResult()

  object Succeed : SendSSLPPacketsResult() {
    override fun toString() = "Succeed"
  }
}
