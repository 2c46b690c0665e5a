package ru.bravania.sdk.cmd.domain.model

/**
 * Tells whether a command was asked for by the user or by a system process.
 */
enum class CmdSource {
    /**
     * Команды запрошенные пользователем
     */
    USER,

    /**
     * Команды запрошенные системным процесом
     */
    SYSTEM,
}
