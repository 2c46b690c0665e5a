package ru.bravania.sdk.cmd.domain.engine

/**
 * Внутреннее хранилище состояний команд.
 * Управляет переходом между состояниями для каждого устройства.
 */
internal class CmdStates {
    /**
     * At most one lifecycle state per device; a device with no entry reads as CmdStateIdle.
     */
    private val states = mutableMapOf<Long, CmdStateLifecycle>()

    /**
     * Обновляет состояние жизненного цикла команды в хранилище.
     *
     * @param state новое состояние команды.
     * @return true, если состояние изменилось, иначе false.
     */
    internal fun merge(state: CmdStateLifecycle): Boolean {
        // States are compared with equals, so merging an equal state changes nothing and reports
        // false; a different state for the device replaces the old one.
        if (states[state.deviceId] == state) return false
        states[state.deviceId] = state
        return true
    }

    /** Текущее количество отслеживаемых устройств. */
    internal val size: Int get() = states.size

    /**
     * Возвращает текущее состояние для указанного устройства.
     * Если состояние не определено, возвращает [CmdStateIdle].
     *
     * @param deviceId идентификатор устройства.
     */
    internal operator fun get(deviceId: Long): CmdState = states[deviceId] ?: CmdStateIdle

    /**
     * Удаляет данные о состоянии устройства.
     *
     * @param deviceId идентификатор устройства.
     * @return true, если устройство было найдено и удалено.
     */
    internal fun remove(deviceId: Long): Boolean = states.remove(deviceId) != null

    /** Полная очистка хранилища. */
    internal fun clear(): Boolean {
        // Returns false when already empty, so callers can tell that nothing changed.
        if (states.isEmpty()) return false
        states.clear()
        return true
    }

    /** Создает снимок всех активных состояний команд. */
    internal fun snapshot(): CmdStatesSnapshot = CmdStatesSnapshot(
        states = HashMap<Long, CmdStateLifecycle>().also(states::toMap)
    )
}
