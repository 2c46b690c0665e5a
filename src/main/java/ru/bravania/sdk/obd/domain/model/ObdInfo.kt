/*
 * Sealed parent for OBD summary states, either defined readings or empty.
 */
package ru.bravania.sdk.obd.domain.model

sealed class ObdInfo
