/*
 * Callback a row's view holder calls with the item of the clicked row.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands.adapter

import ru.bravania.app.feature.appsupport.model.ItemCommand

interface CommandsSupportListener {

    fun onItemClick(item: ItemCommand)
}
