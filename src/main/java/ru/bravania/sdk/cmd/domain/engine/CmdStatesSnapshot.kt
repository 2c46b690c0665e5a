package ru.bravania.sdk.cmd.domain.engine

/**
 * Снимок состояния команд на момент вызова.
 */
data class CmdStatesSnapshot(
    private val states: Map<Long, CmdStateLifecycle>
) : Iterable<Map.Entry<Long, CmdStateLifecycle>> {

    override fun iterator(): Iterator<Map.Entry<Long, CmdStateLifecycle>> = states.iterator()

    /**
     * Values of the captured map, one state per device.
     */
    fun states(): Collection<CmdStateLifecycle> = states.values

    /**
     * Возвращает актуальное состояние команды для устройства в этом снимке.
     */
    operator fun get(deviceId: Long): CmdState = states[deviceId] ?: CmdStateIdle

    /**
     * Флаг, показывающий, что в этом снимке нет отслеживаемых команд.
     */
    val isEmpty: Boolean get() = states.isEmpty()

    /**
     * Counts only devices with a lifecycle state; get returns CmdStateIdle for any other id.
     */
    val size: Int get() = states.size
}
