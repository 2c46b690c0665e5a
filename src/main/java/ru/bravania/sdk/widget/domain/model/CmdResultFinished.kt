/*
 * The final result with a success flag; toString gives, for example, "CmdResultFinished(success =
 * true)".
 */
package ru.bravania.sdk.widget.domain.model

data class CmdResultFinished(val success: Boolean) : CmdResult() {
    override fun toString(): String {
        return "CmdResultFinished(success = $success)"
    }
}
