/*
 * Shared constants: stripping replacement, contacts URI, and contact-picker request code.
 */
@file:JvmName("HereInputFragmentKt")

package ru.gardavex.wizard.steps.here

internal const val EMPTY = ""

internal const val URI_CONTACTS = "content://contacts"

internal const val REQUEST_PICK_CONTACT = 1
