/*
 * Singleton target that getTargetValueLocal returns for intended properties and single actions.
 */
package ru.bravania.sdk.cmd.domain.engine

/** Целевое значение: включено/открыто/активировано. */
object CmdTargetValueOn : CmdTargetValue() {
    override fun toString(): String = "CmdTargetValueOn"
}
