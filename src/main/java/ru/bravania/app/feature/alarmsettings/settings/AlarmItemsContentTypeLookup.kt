/*
 * Maps a lazy-list index to the contentType of the item at that index.
 */
package ru.bravania.app.feature.alarmsettings.settings

class AlarmItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
