package ru.bravania.sdk

/**
 * File-private, so no other file can refer to this database name.
 */
private const val DB_NAME = "authsdk"
/**
 * Shared names visible only inside this module; changing a value changes every match on it.
 */
internal const val MODULE_MAP = "map"
internal const val MODULE_COMMANDS = "commands"
internal const val MODULE_ELECTRIC_STATUS = "electric_status"
internal const val MODULE_HOLIDAY = "holiday"
internal const val MODULE_SMART_COMFORT = "smart_comfort"
internal const val CMD_WORKER_INTERNAL = "cmd_worker_internal"
internal const val CMD_WORKER_EXTERNAL = "cmd_worker_external"
