/*
 * Declares the storage for the rate prompt's criteria as one property that is read and written as
 * a whole value.
 */
package ru.bravania.app.inapppopup.rate

private const val PREFS_NAME = "RateApp"

private const val KEY_SUCCESS_COMMANDS = "successCommandsCount"
private const val KEY_LAST_RATE = "lastRateTime"
private const val KEY_LAST_FEEDBACK = "lastFeedbackTime"
private const val KEY_LAST_SERVICE_MESSAGE = "lastServiceMessage"

interface RateAppStorage {

    var criteria: Criteria
}
