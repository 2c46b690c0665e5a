/*
 * Two units only: KM and ML.
 */
package ru.bravania.app.wearengine.model

internal enum class UnitType {
    KM, ML;
}
