/*
 * Byte codes naming four engine states, stopped through blocked, as 0 to 3.
 */
package ru.bravania.sdk.cmd.data.engine.worker

private object DiagDataEngState {
    const val DIAG_ENG_STATE_STOPPED: Byte = 0
    const val DIAG_ENG_STATE_STARTING: Byte = 1
    const val DIAG_ENG_STATE_RUNNING: Byte = 2
    const val DIAG_ENG_STATE_BLOCKED: Byte = 3
}
