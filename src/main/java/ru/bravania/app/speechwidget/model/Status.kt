/*
 * Enumerates three states: ready to listen, listening and recognizing.
 */
package ru.bravania.app.speechwidget.model

internal enum class Status {
    READY_TO_LISTEN, LISTENING, RECOGNIZING
}
