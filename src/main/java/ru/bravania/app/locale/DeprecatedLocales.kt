package ru.bravania.app.locale

/**
 * Languages the app no longer offers (their titles ka_locale and ro_locale are left in the
 * resources). A device set to one of them gets English.
 */
val DEPRECATED_LOCALES: List<String> = listOf("ka", "ro")
