package ru.bravania.app.feature.securitysettings

/**
 * A sealed branch for password locks, covering the hashed, input and account-input variants.
 */
sealed class ItemLockPassword : ItemLockContent()
