/*
 * Pattern lock, held either as a stored hash or as the path itself.
 */
package ru.bravania.app.feature.securitysettings.model

sealed class ItemLockPattern : ItemLockContent()
