/*
 * Singleton target that getTargetValueLocal returns for a toggle that is currently on.
 */
package ru.bravania.sdk.cmd.domain.engine

/** Целевое значение: выключено/закрыто/деактивировано. */
object CmdTargetValueOff : CmdTargetValue() {
    override fun toString(): String = "CmdTargetValueOff"
}
