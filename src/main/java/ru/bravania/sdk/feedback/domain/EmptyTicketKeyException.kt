package ru.bravania.sdk.feedback.domain

/**
 * The server's answer had no ticket key; the ticket cannot be used without it.
 */
class EmptyTicketKeyException : Exception()
