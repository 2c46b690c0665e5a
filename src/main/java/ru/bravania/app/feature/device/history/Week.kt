/*
 * Period for a week; a single instance with no fields.
 */
package ru.bravania.app.feature.device.history

object Week : Period()
