package ru.bravania.sdk.cmd.domain.engine

/** Целевое значение отсутствует или не определено. */
object CmdTargetValueNone : CmdTargetValue() {
    /**
     * An explicit name keeps logs readable, since an object gets no generated data-class toString.
     */
    override fun toString(): String = "CmdTargetValueNone"
}
