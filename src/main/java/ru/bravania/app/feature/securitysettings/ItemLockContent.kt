/*
 * A sealed branch grouping the password, pattern and pin locks, separate from ItemLockNone.
 */
package ru.bravania.app.feature.securitysettings

sealed class ItemLockContent : ItemLock()
