/*
 * Sealed root for failures the edit-profile screen reports in an error dialog.
 */
package ru.bravania.app.feature.profile.account

sealed class Exception : ProfileException()
