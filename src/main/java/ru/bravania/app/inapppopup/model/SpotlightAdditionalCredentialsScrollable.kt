/*
 * Spotlight credentials for scrollable screens, with scroll height and margin values plus a scroll
 * position callback.
 */
package ru.bravania.app.inapppopup.model

interface SpotlightAdditionalCredentialsScrollable : SpotlightAdditionalCredentials {
    val scrollHeight : Int
    val scrollMargin : Int

    fun onScroll(scrollX : Int, scrollY : Int)
}
