package ru.bravania.sdk.feedback.data

/**
 * Обработчик-заглушка фидбека
 */
object FeedbackChannelsDummy : FeedbackChannels
