/*
 * Constants for the contact pick request and phone number cleaning.
 */
package ru.gardavex.wizard.steps.sigmod

// ----------------------------------------------------
// Constants

internal const val REQUEST_PICK_CONTACT = 1

internal const val URI_CONTACTS = "content://contacts"

internal const val EMPTY = ""
