/*
 * Singleton row with the base defaults: id -1, empty text, both flags false.
 */
package ru.bravania.app.feature.profile.contacts

object ItemContactEmpty : ItemContact()
