/*
 * Singleton status value with no data and a fixed toString name.
 */
package ru.bravania.sdk.widget.domain.model

object StatusValueEmpty : StatusValue() {
    override fun toString(): String = "StatusValueEmpty"
}
