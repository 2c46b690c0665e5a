/*
 * PIN lock, held either as a stored hash or as the PIN itself.
 */
package ru.bravania.app.feature.securitysettings.model

sealed class ItemLockPin : ItemLockContent()
