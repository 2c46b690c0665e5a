/*
 * Holds the feature switches read from boolean resources as an immutable value. The empty
 * companion object exists so that the create(context) factory extension can attach to it.
 */
package ru.bravania.app

data class FeaturesConfig(
    val appUpdateEnabled: Boolean,
    val useStarlineMaps: Boolean,
    val darkThemeAvailable: Boolean,
    val remindersEnabled: Boolean,
    val parkingPayEnabled: Boolean,
    val smartComfortEnabled: Boolean,
    val geofencesEnabled: Boolean,
    val statisticsEnabled: Boolean,
    val asyncTfaEnabled: Boolean,
    val simPushContactConfirmationEnabled: Boolean,
    val bleManufacturerCheckEnabled: Boolean,
    val wearEngineEnabled: Boolean,
    val rustorePushEnabled: Boolean,
) {
    companion object
}
