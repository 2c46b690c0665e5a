package ru.bravania.sdk.feedback.data

/**
 * Объект-провайдер каналов фидбека, в который оба проекта: Jira и Chatwoot
 */
object FeedbackChannelsJiraAndChatwoot : FeedbackChannels
