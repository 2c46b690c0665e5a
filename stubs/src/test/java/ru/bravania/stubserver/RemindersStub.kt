/*
 * Stand-in for the device backend's reminders of a unit, which can't be had: the calls of
 * ru.bravania.lib.slnet.internal.SlnetRemindersService (list as active and completed, one reminder,
 * create, archive, delete, mark as read, the unread flag, the archive by pages of archive time). A reminder is
 * completed once its target date has come or the unit's mileage its target mileage; archiving it (the
 * app's "complete") moves it to the archive. A new reminder is unread until the app marks it read.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class RemindersStub(state: StubState) : StubRoutes(state) {

    private class Reminder(val id: String, val deviceId: Long, val fields: JsonObject, val createdAt: Long) {
        var read = false
        var archivedAt: Long? = null
        /** When the unit's mileage reached the target mileage (s). */
        var mileageReachedAt: Long? = null
    }

    private val reminders = LinkedHashMap<String, Reminder>()
    private var nextId = 1

    /** The names of the unit's reminders in the archive, and of those not archived. */
    fun names(deviceId: Long, archived: Boolean): List<String> =
        reminders.values.filter { it.deviceId == deviceId && (it.archivedAt != null) == archived }.map { it.fields.str("name").orEmpty() }

    override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "GET", "v1/device/{id}/reminders")?.let { return forUnit(user, it) { unit -> list(unit) } }
        at(call, path, "POST", "v1/device/{id}/reminders/create")?.let { return forUnit(user, it) { unit -> create(call, unit) } }
        at(call, path, "POST", "v1/device/{id}/reminders/archived")?.let { return forUnit(user, it) { unit -> archived(call, unit) } }
        at(call, path, "GET", "v1/device/{id}/reminders/has_unread_reminders")?.let {
            return forUnit(user, it) { unit -> ok(JsonObject().apply { addProperty("data", live(unit).any { r -> !r.read }) }) }
        }
        at(call, path, "GET", "v1/device/{id}/reminders/{reminder}")?.let { vars ->
            return forUnit(user, vars) { unit -> one(unit, vars.getValue("reminder")) { ok(JsonObject().apply { add("data", json(it)) }) } }
        }
        at(call, path, "POST", "v1/device/{id}/reminders/{reminder}/{action}")?.let { vars ->
            return forUnit(user, vars) { unit ->
                one(unit, vars.getValue("reminder")) { reminder ->
                    when (vars.getValue("action")) {
                        "archive" -> reminder.archivedAt = seconds(now())
                        "mark_as_read" -> reminder.read = true
                        "delete" -> reminders.remove(reminder.id)
                        else -> return@one fail(404, 404, "Not found")
                    }
                    ok(JsonObject())
                }
            }
        }
        return null
    }

    private fun live(unit: StubUnit) = reminders.values.filter { it.deviceId == unit.id && it.archivedAt == null }

    /** When the reminder came due (s): its target date once that has come, or when the unit's mileage reached its target. */
    private fun completedAt(reminder: Reminder): Long? {
        reminder.fields.get("target_date")?.takeIf { it.isJsonPrimitive }?.asLong?.let { return it.takeIf { it <= seconds(now()) } }
        val target = reminder.fields.get("target_mileage")?.takeIf { it.isJsonPrimitive }?.asInt ?: return null
        val mileage = state.units[reminder.deviceId]?.mileage ?: return reminder.mileageReachedAt
        if (reminder.mileageReachedAt == null && mileage >= target) reminder.mileageReachedAt = seconds(now())
        return reminder.mileageReachedAt
    }

    private fun list(unit: StubUnit): Reply {
        val (done, active) = live(unit).partition { completedAt(it) != null }
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                add("active_list", JsonArray().apply { active.forEach { add(json(it)) } })
                add("completed_list", JsonArray().apply { done.forEach { add(json(it)) } })
            })
        })
    }

    private fun create(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        if (body.str("name").isNullOrBlank()) return fail(400, 400, "No name")
        val reminder = Reminder("r${nextId++}", unit.id, body.deepCopy(), seconds(now()))
        reminders[reminder.id] = reminder
        return ok(JsonObject().apply { add("data", json(reminder)) })
    }

    private fun archived(call: Call, unit: StubUnit): Reply {
        // A page is the newest reminders archived at or before offset, a time in seconds, as the app pages.
        val offset = long(call, "offset") ?: Long.MAX_VALUE
        val limit = long(call, "limit")?.toInt() ?: 20
        val page = reminders.values.filter { it.deviceId == unit.id && it.archivedAt?.let { at -> at <= offset } == true }
            .sortedByDescending { it.archivedAt }.take(limit)
        return ok(JsonObject().apply { add("data", JsonArray().apply { page.forEach { add(json(it)) } }) })
    }

    private fun one(unit: StubUnit, id: String, block: (Reminder) -> Reply): Reply {
        val reminder = reminders[id]?.takeIf { it.deviceId == unit.id } ?: return fail(404, 404, "Reminder not found")
        return block(reminder)
    }

    private fun json(reminder: Reminder) = reminder.fields.deepCopy().apply {
        addProperty("id", reminder.id)
        addProperty("created_at", reminder.createdAt)
        addProperty("is_read", reminder.read)
        reminder.archivedAt?.let { addProperty("archived_at", it) }
        completedAt(reminder)?.let { addProperty("completed_at", it) }
    }
}
