/*
 * Supplies the command keys the widget's command picker may offer.
 */
package ru.bravania.app.feature.widgetconfig.main

interface AllowedCommandsProvider {
    val allowedCommands: Set<String>
}
