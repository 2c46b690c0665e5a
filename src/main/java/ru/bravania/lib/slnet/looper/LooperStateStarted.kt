/*
 * Published by start before the first result; not an Ongoing state.
 */
package ru.bravania.lib.slnet.looper

data class LooperStateStarted(val deviceId: Long) : LooperState()
