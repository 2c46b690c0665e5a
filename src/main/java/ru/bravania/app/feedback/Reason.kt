package ru.bravania.app.feedback

/**
 * Why support feedback is requested; each constant's meaning is noted beside it.
 */
enum class Reason {
    REPLY_TIME_PASSED, // пользователь отправил сообщение, но не получил ответа в течении определенного времени
    NO_SELF_SENT_MESSAGES // пользователь не отправлял сообщений в поддержку
}
