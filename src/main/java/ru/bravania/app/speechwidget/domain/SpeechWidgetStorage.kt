/*
 * Declares getting and setting a device name, the getter taking a default.
 */
package ru.bravania.app.speechwidget.domain

interface SpeechWidgetStorage {
    fun getDeviceName(defaultName: String): String

    fun setDeviceName(name: String)
}
