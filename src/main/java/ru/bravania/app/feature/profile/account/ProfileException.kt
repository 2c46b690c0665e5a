/*
 * Empty sealed class; its subclasses must share this package and module.
 */
package ru.bravania.app.feature.profile.account

sealed class ProfileException
