/*
 * Published by stop just before the state returns to Idle.
 */
package ru.bravania.lib.slnet.looper

data class LooperStateStopped(val deviceId: Long) : LooperState()
