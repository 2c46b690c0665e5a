/*
 * Mobile operator choices: four named carriers and an UNDEFINED value.
 */
package ru.bravania.app.wearengine.model

enum class Operator {
    MEGAFON,
    MTS,
    TELE2,
    BEELINE,
    UNDEFINED
}
