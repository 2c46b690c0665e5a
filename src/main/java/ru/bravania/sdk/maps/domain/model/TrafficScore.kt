/*
 * Sealed base letting a traffic score be empty or a level with a value.
 */
package ru.bravania.sdk.maps.domain.model

sealed class TrafficScore
