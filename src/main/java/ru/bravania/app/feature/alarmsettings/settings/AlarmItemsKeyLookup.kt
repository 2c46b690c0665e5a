/*
 * Maps a lazy-list index to the key of the item there.
 */
package ru.bravania.app.feature.alarmsettings.settings

class AlarmItemsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
