package ru.bravania.app.feature.alarmsettings.settings

// Default lazy-list key/content type: none.
object AlarmItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so the lazy list falls back to position-based keys.
     */
    override fun invoke(item: Any?): Nothing? = null
}
