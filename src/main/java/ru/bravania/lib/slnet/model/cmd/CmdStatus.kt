/*
 * Lists the outcomes a command can have. Six of them are singleton objects, and each one's
 * toString returns its own name. Unexpected is a class instead, because it has to carry a raw
 * integer code.
 */
package ru.bravania.lib.slnet.model.cmd

sealed class CmdStatus {
    object Completed : CmdStatus() {
        override fun toString(): String {
            return "Completed"
        }
    }
    object DeviceOffline : CmdStatus() {
        override fun toString(): String {
            return "DeviceOffline"
        }
    }
    object DeviceError : CmdStatus() {
        override fun toString(): String {
            return "DeviceError"
        }
    }
    object DeviceTimeout : CmdStatus() {
        override fun toString(): String {
            return "DeviceTimeout"
        }
    }
    object InProgress : CmdStatus() {
        override fun toString(): String {
            return "InProgress"
        }
    }
    object NoData : CmdStatus() {
        override fun toString(): String {
            return "NoData"
        }
    }

    /**
     * As a data class, two Unexpected instances are equal whenever their codes match, and the
     * generated toString includes the code.
     */
    data class Unexpected(val value: Int) : CmdStatus()
}
