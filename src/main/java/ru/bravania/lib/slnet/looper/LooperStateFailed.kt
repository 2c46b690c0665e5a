/*
 * Ongoing state published when a device retrieval ends in error.
 */
package ru.bravania.lib.slnet.looper

data class LooperStateFailed(
    override val deviceId: Long,
    val error: Throwable
) : LooperStateOngoing()
