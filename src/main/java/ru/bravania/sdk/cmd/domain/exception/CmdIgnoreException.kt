/*
 * A CmdException with no fields; toString is overridden to return only the simple class name.
 */
package ru.bravania.sdk.cmd.domain.exception

class CmdIgnoreException : CmdException() {
    override fun toString(): String = "CmdIgnoreException"
}
