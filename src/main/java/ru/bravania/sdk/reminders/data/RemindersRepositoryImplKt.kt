/*
 * Extension functions that move reminders between the slnet server model, the Room ReminderEntity
 * row and the domain items. The file also holds a per-device cache slot for the unread flag and a
 * translation of the demo error. The list mappers drop reminders whose id is null before mapping
 * anything. The Reminders mappers treat a null active or completed list as empty, so callers
 * always receive lists.
 */
package ru.bravania.sdk.reminders.data

import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.reminders.Reminder
import ru.bravania.lib.slnet.model.reminders.Reminders
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.common.cache.TypedEntry
import ru.bravania.sdk.reminders.data.db.ReminderEntity
import ru.bravania.sdk.reminders.domain.exception.DemoRemindersException
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByDateEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByDateImpl
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMileageEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMileageImpl
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMotorHoursEmpty
import ru.bravania.sdk.reminders.domain.model.EarlyReminderByMotorHoursImpl
import ru.bravania.sdk.reminders.domain.model.ReminderByDateItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMileageItem
import ru.bravania.sdk.reminders.domain.model.ReminderByMotorHoursItem
import ru.bravania.sdk.reminders.domain.model.ReminderItem
import ru.bravania.sdk.reminders.domain.model.ReminderItemEmpty
import ru.bravania.sdk.reminders.domain.model.RemindersItem

/*
 * Mappers between the server model, the Room row and the domain items of reminders.
 *
 * A row keeps 0 where the server sent null, so a 0 target means "this kind is not used" and a 0
 * early value means "no early reminder". The kind of a reminder is taken from the first target
 * that is set: date, then mileage, then motor hours. A reminder with none of them maps to
 * ReminderItemEmpty.
 */

private const val KEY_HAS_UNREAD_REMINDERS = "has_unread_reminders"

/**
 * Each device gets its own key by appending its id, so device 42 uses has_unread_reminders_42 and
 * flags of different devices never overwrite each other.
 */
private fun hasUnreadRemindersKey(deviceId: Long): String = "${KEY_HAS_UNREAD_REMINDERS}_$deviceId"

/**
 * Stores the given entry under that device's key as it is passed in.
 */
internal fun CacheStorage.putHasUnreadRemindersEntry(deviceId: Long, entry: TypedEntry<Boolean>) =
    put(hasUnreadRemindersKey(deviceId), entry)

/**
 * Reads with the boxed Boolean class, because a cached value is an object and Boolean::class.java
 * would name the primitive type.
 */
internal fun CacheStorage.hasUnreadReminders(deviceId: Long): TypedEntry<Boolean>? =
    get(hasUnreadRemindersKey(deviceId), Boolean::class.javaObjectType)

/** The demo restriction of slnet becomes [DemoRemindersException]; other errors pass unchanged. */
internal fun Throwable.mapErrorToDomain(): Throwable = when (this) {
    is SlnetDemoException -> DemoRemindersException(description)
    else -> this
}

/**
 * Every nullable server field gets a neutral default: empty text, 0 for numbers and dates, false
 * for isRead. A null id would become an empty reminderId, which is why both list mappers filter on
 * id first.
 */
internal fun Reminder.mapToEntity(deviceId: Long): ReminderEntity = ReminderEntity(
    reminderId = id.orEmpty(),
    deviceId = deviceId,
    name = name.orEmpty(),
    comment = comment.orEmpty(),
    startDate = startDate ?: 0L,
    targetDate = targetDate ?: 0L,
    earlyReminderDate = earlyReminderDate ?: 0L,
    startMileage = startMileage ?: 0,
    targetMileage = targetMileage ?: 0,
    earlyReminderMileage = earlyReminderMileage ?: 0,
    startMotorHours = startMotorHours ?: 0,
    targetMotorHours = targetMotorHours ?: 0,
    earlyReminderMotorHours = earlyReminderMotorHours ?: 0,
    createdAt = createdAt ?: 0L,
    archivedAt = archivedAt ?: 0L,
    finishedAt = finishedAt ?: 0L,
    isRead = isRead ?: false
)

/**
 * Reminders without an id are skipped, so a list of 3 where one id is null yields 2 rows, all
 * carrying the same deviceId.
 */
internal fun List<Reminder>.mapToEntity(deviceId: Long): List<ReminderEntity> =
    filter { it.id != null }.map { it.mapToEntity(deviceId) }

/**
 * Active rows come first, then completed, in one flat list; a null list on either side adds
 * nothing.
 */
internal fun Reminders.mapToEntity(deviceId: Long): List<ReminderEntity> =
    active.orEmpty().mapToEntity(deviceId) + completed.orEmpty().mapToEntity(deviceId)

// The server model goes through the row form, so both sources give the same items.
internal fun Reminder.mapToDomain(): ReminderItem = mapToEntity(deviceId = 0L).mapToDomain()

/**
 * The same id filter as the row mapper, applied before each reminder is converted.
 */
internal fun List<Reminder>.mapToDomain(): List<ReminderItem> =
    filter { it.id != null }.map { it.mapToDomain() }

/**
 * Keeps active and completed as separate lists, unlike the row form, which joins them into one.
 */
internal fun Reminders.mapToDomain(): RemindersItem = RemindersItem(
    active = active.orEmpty().mapToDomain(),
    completed = completed.orEmpty().mapToDomain()
)

/**
 * Converts stored rows one to one, with no id filter and no reordering.
 */
internal fun List<ReminderEntity>.mapEntityToDomain(): List<ReminderItem> = map { it.mapToDomain() }

/**
 * For example, a row with targetDate 0, targetMileage 15000 and earlyReminderMileage 0 becomes a
 * ReminderByMileageItem with EarlyReminderByMileageEmpty.
 */
internal fun ReminderEntity.mapToDomain(): ReminderItem = when {
    // Only the date fields reach this item, so any mileage or motor-hour values in the same row
    // are dropped.
    targetDate != 0L -> ReminderByDateItem(
        id = reminderId,
        name = name,
        comment = comment,
        createdAt = createdAt,
        archivedAt = archivedAt,
        finishedAt = finishedAt,
        isRead = isRead,
        startDate = startDate,
        targetDate = targetDate,
        earlyReminderDate = if (earlyReminderDate != 0L) EarlyReminderByDateImpl(earlyReminderDate) else EarlyReminderByDateEmpty
    )
    // Reached only when targetDate is 0, so this item never carries date targets.
    targetMileage != 0 -> ReminderByMileageItem(
        id = reminderId,
        name = name,
        comment = comment,
        createdAt = createdAt,
        archivedAt = archivedAt,
        finishedAt = finishedAt,
        isRead = isRead,
        startMileage = startMileage,
        targetMileage = targetMileage,
        earlyReminderMileage = if (earlyReminderMileage != 0) EarlyReminderByMileageImpl(earlyReminderMileage) else EarlyReminderByMileageEmpty
    )
    // Reached only when both targetDate and targetMileage are 0.
    targetMotorHours != 0 -> ReminderByMotorHoursItem(
        id = reminderId,
        name = name,
        comment = comment,
        createdAt = createdAt,
        archivedAt = archivedAt,
        finishedAt = finishedAt,
        isRead = isRead,
        startMotorHours = startMotorHours,
        targetMotorHours = targetMotorHours,
        earlyReminderMotorHours = if (earlyReminderMotorHours != 0) EarlyReminderByMotorHoursImpl(earlyReminderMotorHours) else EarlyReminderByMotorHoursEmpty
    )
    else -> ReminderItemEmpty
}
