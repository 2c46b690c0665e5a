/*
 * Implements WizardStorage on a private SharedPreferences file named by PREF. Writes use commit,
 * so set returns whether the write succeeded, and a missing key reads back as empty text.
 */
package ru.bravania.sdk.wizard.data

import android.content.Context

private const val VALUE_EMPTY = ""
private const val PREF = "pref_wizard"

class WizardStorageImpl(private val context: Context): WizardStorage {

    override fun set(key: String, value: String): Boolean = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .commit()

    override fun get(key: String): String = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getString(key, VALUE_EMPTY) ?: VALUE_EMPTY
}
