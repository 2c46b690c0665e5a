/*
 * Singleton config; toString is overridden to give a readable name instead of the default identity
 * text.
 */
package ru.bravania.app.feature.device

object ScreenConfigEmpty : ScreenConfig() {
    override fun toString(): String = "ScreenConfigEmpty"
}
