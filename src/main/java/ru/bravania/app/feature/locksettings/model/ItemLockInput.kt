/*
 * Sealed base for lock inputs, so a `when` over it can be exhaustive.
 */
package ru.bravania.app.feature.locksettings.model

sealed class ItemLockInput
