/*
 * Holds a timer label together with a flag for whether it is shown.
 */
package ru.bravania.app.feature.device.control.item

class ItemTimer(val visibility: Boolean, val timer: String)
