/*
 * Base of the result states that allow stop, forceUpdate and scheduled polls.
 */
package ru.bravania.lib.slnet.looper

sealed class LooperStateOngoing : LooperState() {

    abstract val deviceId: Long
}
