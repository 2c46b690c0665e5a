/*
 * Base for commands that all expose a name; since it is sealed, subclasses must stay in this
 * package and module.
 */
package ru.bravania.app.feature.appsupport.model

sealed class ItemCommand {
    abstract val name: String
}
