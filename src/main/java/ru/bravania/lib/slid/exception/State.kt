/*
 * A private top-level object holding three integer constants, so only code in this file can read
 * them.
 */
package ru.bravania.lib.slid.exception

private object State {
    const val ERROR = 0
    const val OK = 1
    const val ERROR_CONFIRM = 2
}
