/*
 * Groups the PIN and pattern locks, which carry lock data, unlike ItemLockNone.
 */
package ru.bravania.app.feature.securitysettings.model

sealed class ItemLockContent : ItemLock()
