/*
 * Singleton Type case with no fields, matched with is or ==.
 */
package ru.bravania.sdk.device.domain.model

data object TypeBeaconM10 : Type()
