/*
 * Callback fired when any popup row is clicked. It gets no position or item, so every row triggers
 * the same action.
 */
package ru.bravania.app.feature.news

interface NewsPopUpListener {
    fun onNewsPopUpItemClick()
}
