/*
 * Enum with two constants, SHOW and SKIP, and no other members.
 */
package ru.bravania.app.feature.sharing.trunk.model

internal enum class ItemTrunkInstruction {

    /**
     * Показывай!
     */
    SHOW,

    /**
     * Скипни!
     */
    SKIP;
}
