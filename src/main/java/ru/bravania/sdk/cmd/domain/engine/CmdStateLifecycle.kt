package ru.bravania.sdk.cmd.domain.engine

/**
 * Состояния жизненного цикла команды, привязанные к задаче.
 *
 * @property task данные выполняемой задачи.
 */
sealed class CmdStateLifecycle : CmdState() {
    /** Идентификатор устройства, к которому привязана команда. */
    val deviceId: Long get() = task.deviceId

    /**
     * deviceId is read from this task on every access, so it always matches it.
     */
    abstract val task: CmdTask
}
