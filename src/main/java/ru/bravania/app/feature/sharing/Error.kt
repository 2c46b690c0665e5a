/*
 * Sealed branch of SharingException grouping the sharing errors, such as GenerateLinkError.
 */
package ru.bravania.app.feature.sharing

sealed class Error : SharingException()
