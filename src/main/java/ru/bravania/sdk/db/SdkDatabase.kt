/*
 * Abstraction over the SDK's Room database. Consumers get each feature's DAO through it instead of
 * through the concrete RoomDatabase, and clear() wipes the stored data of every feature at once.
 */
package ru.bravania.sdk.db

import ru.bravania.sdk.charts.data.db.ChartsDao
import ru.bravania.sdk.device.data.db.DeviceDao
import ru.bravania.sdk.geofences.data.db.GeofencesDao
import ru.bravania.sdk.history.data.db.HistoryDao
import ru.bravania.sdk.reminders.data.db.RemindersDao
import ru.bravania.sdk.security.data.db.SecurityDao
import ru.bravania.sdk.telemetry.data.db.TelemetryDao
import ru.bravania.sdk.tracksupport.data.db.TrackDao
import ru.bravania.sdk.vehicles.data.db.VehicleDao
import ru.bravania.sdk.vision.data.db.VisionGalleryDao
import ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileDao

internal interface SdkDatabase {
    val chartsDao: ChartsDao
    val deviceDao: DeviceDao
    val geofencesDao: GeofencesDao
    val historyDao: HistoryDao
    val remindersDao: RemindersDao
    val securityDao: SecurityDao
    val telemetryDao: TelemetryDao
    val trackDao: TrackDao
    val vehicleDao: VehicleDao
    val visionGalleryDao: VisionGalleryDao
    val xmlSettingsFileDao: XmlSettingsFileDao
    /**
     * Deletes the rows from all tables but keeps the schema, so the DAOs stay usable afterwards.
     */
    fun clear()
}
