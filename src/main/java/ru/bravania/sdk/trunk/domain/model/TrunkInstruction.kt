/*
 * Two-valued status that the interactor stores and reads through the repository.
 */
package ru.bravania.sdk.trunk.domain.model

enum class TrunkInstruction {
    SHOW,
    SKIP
}
