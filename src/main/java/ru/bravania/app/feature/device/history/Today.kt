/*
 * Period for the current day; a single instance with no fields.
 */
package ru.bravania.app.feature.device.history

object Today : Period()
