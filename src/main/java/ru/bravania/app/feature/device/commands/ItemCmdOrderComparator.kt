/*
 * Orders commands by the index the map stores for each key; keys absent from the map sort first.
 */
package ru.bravania.app.feature.device.commands

class ItemCmdOrderComparator(private val map: HashMap<String,Int>) : Comparator<ItemCmd> {

    override fun compare(firstCmd: ItemCmd, secondCmd: ItemCmd): Int {
        return compareValues(map[firstCmd.key], map[secondCmd.key])
    }
}
