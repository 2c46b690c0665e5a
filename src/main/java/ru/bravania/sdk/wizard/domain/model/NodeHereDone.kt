/*
 * Step with no inputs that reports completed as true and prints its own name.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeHereDone : Node() {
    override fun toString() = "NodeHereDone"
}
