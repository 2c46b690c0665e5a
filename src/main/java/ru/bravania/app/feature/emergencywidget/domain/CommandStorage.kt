/*
 * Declares synchronous loading, saving and clearing of command lists, each keyed by a string id.
 */
package ru.bravania.app.feature.emergencywidget.domain

import ru.bravania.app.feature.emergencywidget.model.CommandList

interface CommandStorage {

    fun loadCommandList(id: String): CommandList
    fun saveCommandList(id: String, list: CommandList)
    fun clear(id: String)
}
