/*
 * Sealed base for icon references; IconEmpty and IconItem extend it.
 */
package ru.bravania.sdk.vehicles.domain.model

sealed class Icon
