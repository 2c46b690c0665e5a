/*
 * Declares the JSON key "any" as a constant visible only within this file.
 */
package ru.bravania.lib.slnet.model.any

private const val KEY_ANY = "any"
