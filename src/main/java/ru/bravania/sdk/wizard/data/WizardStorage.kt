/*
 * String key-value store behind WizardRepositoryImpl; set reports success as a Boolean.
 */
package ru.bravania.sdk.wizard.data

interface WizardStorage {
    fun set(key: String, value: String): Boolean
    fun get(key: String): String
}
