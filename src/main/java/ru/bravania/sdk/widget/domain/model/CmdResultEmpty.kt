/*
 * The singleton result meaning there is no command result; toString returns its plain name.
 */
package ru.bravania.sdk.widget.domain.model

object CmdResultEmpty : CmdResult() {
    override fun toString(): String {
        return "CmdResultEmpty"
    }
}
