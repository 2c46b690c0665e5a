/*
 * Lets a screen expose service message properties; showServiceMessage passes them to
 * ServiceMessageFragment's showIfNecessary, and does nothing unless the implementer is an
 * AppCompatActivity.
 */
package ru.bravania.app.servicemessage

import androidx.appcompat.app.AppCompatActivity
import ru.bravania.app.servicemessage.model.Properties

interface CanShowServiceMessage {
    val serviceMessageProperties: Properties
}

fun CanShowServiceMessage.showServiceMessage() {
    (this as? AppCompatActivity)?.let {
        with(ServiceMessageFragment) {
            it.supportFragmentManager.showIfNecessary(serviceMessageProperties)
        }
    }
}
