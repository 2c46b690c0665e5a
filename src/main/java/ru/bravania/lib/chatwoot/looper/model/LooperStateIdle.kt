/*
 * Singleton for the resting looper state, with a fixed readable toString.
 */
package ru.bravania.lib.chatwoot.looper.model

object LooperStateIdle : LooperState() {
    override fun toString(): String {
        return "LooperStateIdle"
    }
}
