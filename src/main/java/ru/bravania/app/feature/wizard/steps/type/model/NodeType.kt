/*
 * Closed set of five node kinds, with NONE as one of the constants.
 */
package ru.bravania.app.feature.wizard.steps.type.model

enum class NodeType {
    BEACON,
    SIGMOD,
    REG_BLE,
    VISION,
    NONE,
}
