/*
 * Singleton empty click state whose toString returns its name instead of an identity hash.
 */
package ru.bravania.app.onboarding

internal object ClickStatusEmpty : ClickStatus() {
    override fun toString(): String = "ClickStatusEmpty"
}
