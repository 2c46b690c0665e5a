/*
 * Singleton Feature for the case where no activity is held.
 */
package ru.bravania.app.feature

object FeatureEmpty : Feature() {
    override fun toString(): String = "FeatureEmpty"
}
