/*
 * Persistence contract for the last active wizard node, which WizardInteractorImpl saves on every
 * change and reads on startup.
 */
package ru.bravania.sdk.wizard.domain

import ru.bravania.sdk.wizard.domain.model.Node

interface WizardRepository {
    fun saveLast(node: Node): Boolean
    fun getLast(): Node
}
