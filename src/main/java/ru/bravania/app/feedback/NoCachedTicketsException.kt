/*
 * Raised when no cached message date exists for the worker.
 */
package ru.bravania.app.feedback

internal class NoCachedTicketsException : IllegalStateException()
