/*
 * Package-wide tag under which the locale dialog is added.
 */
package ru.bravania.app.locale

internal const val TAG = "LocaleDialogFragment"
