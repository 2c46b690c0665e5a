/*
 * Haptic feedback contract with one pattern for success and one for failure.
 */
package ru.bravania.app.cmd

interface CmdVibroManager {
    fun vibrateSuccess()

    fun vibrateFailure()
}
