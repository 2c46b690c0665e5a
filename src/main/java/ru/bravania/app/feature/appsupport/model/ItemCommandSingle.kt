/*
 * A named command that holds a single code string.
 */
package ru.bravania.app.feature.appsupport.model

data class ItemCommandSingle(
    val code: String,
    override val name: String
): ItemCommand()
