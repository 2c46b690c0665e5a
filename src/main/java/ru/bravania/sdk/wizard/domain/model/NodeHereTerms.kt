/*
 * Step with no inputs, so completed is always true; toString returns the object name.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeHereTerms : Node() {
    override fun toString() = "NodeHereTerms"
}
