package ru.bravania.sdk.feedback.domain

/**
 * The server's answer had no ticket id; the ticket cannot be used without it.
 */
class EmptyTicketIdException : Exception()
