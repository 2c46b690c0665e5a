package ru.bravania.app.feature.securitysettings

/**
 * A sealed branch for pattern locks, split into hashed and input variants.
 */
sealed class ItemLockPattern : ItemLockContent()
