package ru.bravania.sdk.feedback.domain

/**
 * The server's answer had no issue key; the ticket cannot be used without it.
 */
class EmptyIssueKeyException : Exception()
