/*
 * Contract for turning a StatusType into a title string and a body string.
 */
package ru.bravania.app.feature.device.resources

import ru.bravania.app.feature.device.model.StatusType

interface StatusTextComposer {
    fun composeTitle(statusType: StatusType): String

    fun composeBody(statusType: StatusType): String
}
