/*
 * Maps a wizard Node to the next or previous Node.
 */
package ru.bravania.sdk.wizard.domain.model

interface WizardRouter {

    fun forward(node: Node): Node

    fun back(node: Node): Node
}
