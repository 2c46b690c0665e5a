/*
 * Converts between integer command status codes and CmdStatus values in both directions, using the
 * codes kept in the private Values object.
 */
package ru.bravania.lib.slnet.model

import ru.bravania.lib.slnet.model.cmd.CmdStatus

object CmdStatusMapper {

    /**
     * Codes outside 1 to 6 are kept rather than rejected, so 9 becomes Unexpected(9).
     */
    fun mapToEnum(value: Int): CmdStatus = when (value) {
        Values.IN_PROGRESS -> CmdStatus.InProgress
        Values.COMPLETED -> CmdStatus.Completed
        Values.DEVICE_ERROR -> CmdStatus.DeviceError
        Values.DEVICE_OFFLINE -> CmdStatus.DeviceOffline
        Values.DEVICE_TIMEOUT -> CmdStatus.DeviceTimeout
        Values.NO_DATA -> CmdStatus.NoData
        else -> CmdStatus.Unexpected(value)
    }

    /**
     * Unexpected returns its stored value, so mapToValue(mapToEnum(9)) gives 9 again.
     * Unexpected(2) also gives 2, which mapToEnum then reads back as Completed.
     */
    fun mapToValue(status: CmdStatus): Int = when (status) {
        CmdStatus.InProgress -> Values.IN_PROGRESS
        CmdStatus.Completed -> Values.COMPLETED
        CmdStatus.DeviceOffline -> Values.DEVICE_OFFLINE
        CmdStatus.DeviceError -> Values.DEVICE_ERROR
        CmdStatus.DeviceTimeout -> Values.DEVICE_TIMEOUT
        CmdStatus.NoData -> Values.NO_DATA
        is CmdStatus.Unexpected -> status.value
    }

    private object Values {
        const val IN_PROGRESS = 1
        const val COMPLETED = 2
        const val DEVICE_ERROR = 3
        const val DEVICE_OFFLINE = 4
        const val DEVICE_TIMEOUT = 5
        const val NO_DATA = 6
    }
}
