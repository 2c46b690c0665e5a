package ru.bravania.sdk.feedback.domain

/**
 * The server's answer had no ticket self link; the ticket cannot be used without it.
 */
class EmptyTicketSelfException : Exception()
