/*
 * Sealed root for failures the edit-profile screen reports as a short toast.
 */
package ru.bravania.app.feature.profile.account

sealed class Error : ProfileException()
