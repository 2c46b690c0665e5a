/*
 * Singleton connection failure, likewise reused with a stack trace captured once.
 */
package ru.bravania.app.wear.model

object WatchNotFoundException : ConnectionRequestException()
