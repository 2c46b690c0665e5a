package ru.bravania.sdk.feedback.domain.model

/**
 * Объект содержит информацию о состоянии отображения диалога сообщений данного тикета
 * @property unread True, если тикет непрочитан пользователем, False, если уже прочитан
 * @property timestamp Метка времени прочтения
 */
data class TicketReadStatus(val unread: Boolean, val timestamp: Long)
