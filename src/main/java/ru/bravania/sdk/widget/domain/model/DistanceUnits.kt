/*
 * The units of a DistanceValueImpl, which are KM or ML.
 */
package ru.bravania.sdk.widget.domain.model

enum class DistanceUnits { KM, ML }
