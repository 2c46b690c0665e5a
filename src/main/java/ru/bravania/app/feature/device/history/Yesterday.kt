/*
 * Period for the previous day; a single instance with no fields.
 */
package ru.bravania.app.feature.device.history

object Yesterday : Period()
