package ru.bravania.sdk.feedback.domain

/**
 * The server's answer had no issue; the ticket cannot be used without it.
 */
class EmptyIssueException : Exception()
