/*
 * Lists the two distance units KM and ML; inside this package the name shadows kotlin.Unit.
 */
package ru.bravania.sdk.settings.domain.model

enum class Unit {
    KM, ML
}
