/*
 * The singleton result for a command still running; toString returns its plain name.
 */
package ru.bravania.sdk.widget.domain.model

object CmdResultInProgress : CmdResult() {
    override fun toString(): String {
        return "CmdResultInProgress"
    }
}
