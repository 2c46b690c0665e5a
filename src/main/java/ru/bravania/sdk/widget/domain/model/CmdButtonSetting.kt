/*
 * A closed set of button settings: all commands, none, or one command picked by its key.
 */
package ru.bravania.sdk.widget.domain.model

sealed class CmdButtonSetting {

    object AllCommands : CmdButtonSetting() {
        /**
         * Gives a readable name, since an object's default toString prints its class and hash.
         */
        override fun toString(): String {
            return "AllCommands"
        }
    }

    object Empty : CmdButtonSetting() {
        override fun toString(): String {
            return "Empty"
        }
    }

    /**
     * Being a data class, two Cmd values with equal keys compare equal.
     */
    data class Cmd(val cmdKey: String) : CmdButtonSetting()

}
