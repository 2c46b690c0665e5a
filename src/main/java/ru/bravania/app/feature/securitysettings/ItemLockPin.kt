/*
 * A sealed branch for PIN locks; like password and pattern, it extends ItemLockContent.
 */
package ru.bravania.app.feature.securitysettings

sealed class ItemLockPin : ItemLockContent()
