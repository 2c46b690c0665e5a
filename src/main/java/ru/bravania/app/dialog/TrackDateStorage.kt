/*
 * Holds one Calendar value, read and written as lastPeriod.
 */
package ru.bravania.app.dialog

import java.util.Calendar

interface TrackDateStorage {

    var lastPeriod: Calendar
}
