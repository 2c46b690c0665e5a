package ru.bravania.sdk.cmd.domain.engine

/** Команда не находится в процессе выполнения. */
object CmdStateIdle : CmdState() {
    /**
     * An explicit name keeps logs readable, since an object gets no generated data-class toString.
     */
    override fun toString(): String = "CmdStateIdle"
}
