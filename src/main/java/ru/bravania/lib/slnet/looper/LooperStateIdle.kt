/*
 * Initial state and the state after stop; only it accepts start.
 */
package ru.bravania.lib.slnet.looper

object LooperStateIdle : LooperState() {

    override fun toString() = "LooperStateIdle"
}
