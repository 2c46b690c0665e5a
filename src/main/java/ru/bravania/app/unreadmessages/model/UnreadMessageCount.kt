package ru.bravania.app.unreadmessages.model

/**
 * Unread items shown as badges: support replies and news in the app settings, and unread
 * reminders of the selected device in its settings tab.
 */
data class UnreadMessageCount(
    val feedback: Int = 0,
    val news: Int = 0,
    val hasUnreadMsgInDeviceSettings: Boolean = false,
)
