/*
 * A named command with separate on and off codes plus a phone.
 */
package ru.bravania.app.feature.appsupport.model

data class ItemCommandTrigger(
    val on: String,
    val off: String,
    override val name: String,
    val phone: String
): ItemCommand()
