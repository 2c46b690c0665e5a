/*
 * Callback through which a tapped notification row hands its ItemNotification to the screen.
 */
package ru.bravania.app.feature.appsettings.sound

interface NotificationListener {

    fun onItemClick(item: ItemNotification)

}
