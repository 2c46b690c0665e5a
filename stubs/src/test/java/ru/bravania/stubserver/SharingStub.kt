/*
 * Stand-in for the device backend's sharing of a unit, which can't be had: the roles that the owner
 * gives other users on a unit (GET/POST v2/device/{id}/roles: list, add_roles for a user found by
 * email or slid id, or for the backend's service partner the partner's role given to no one in
 * particular, del_roles), a shared user letting go of a unit (GET v2/device/{id}/detach), the
 * search of installers by letters of their names (POST v1/user/{id}/installer_list), and the trunk
 * access link of a unit (v3/device/{id}/trunk/ref: made with its lifetime, read while it lasts,
 * deleted). A user with roles on a unit sees it among the shared devices; a role with an expiry
 * lapses at that time, and a user left without roles loses the unit.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The codestring with which the backend refuses sharing by an owner without a confirmed email. */
private const val NO_CONFIRMED_EMAIL = "user has no confirmed email"

/** The role that an owner gives the service partner: posted with no target user, the partner takes it. */
private const val PARTNER_ROLE = "support_advanced"

class SharingStub internal constructor(state: StubState, private val base: String) : StubRoutes(state) {

    /** Roles of the users of each unit: unit id to user to role to expiry (seconds, 0 for none). */
    private val roles = HashMap<Long, LinkedHashMap<StubUser, LinkedHashMap<String, Long>>>()
    private val installers = mutableListOf<StubUser>()

    /** The backend's service partner account, made when an owner first gives it access. */
    private var partner: StubUser? = null

    private class TrunkLink(val token: String, val begin: Long, val end: Long, val description: String)

    private val trunkLinks = HashMap<Long, TrunkLink>()

    /** Makes the user with [login] an installer of [company]; the owners' installer search finds them. */
    fun addInstaller(login: String, company: String) = synchronized(state) {
        val user = state.findUser(login) ?: error("no user $login")
        user.companyName = company
        installers += user
    }

    /** The roles the user with [login] holds on the unit, as the server keeps them. */
    fun roles(deviceId: Long, login: String): Set<String> = synchronized(state) {
        val user = state.findUser(login) ?: error("no user $login")
        live(deviceId)[user]?.keys?.toSet().orEmpty()
    }

    /** The unit's trunk link (its ref) while it lasts, else null. */
    fun trunkLink(deviceId: Long): String? = synchronized(state) { liveLink(deviceId)?.let { ref(it) } }

    /** Seconds from the link's begin to its end, as the app asked for them. */
    fun trunkLifetime(deviceId: Long): Long = synchronized(state) { trunkLinks.getValue(deviceId).let { it.end - it.begin } }

    internal override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "GET", "v2/device/{id}/roles")?.let { return forUnit(user, it, ownerOnly = true) { unit -> list(unit) } }
        at(call, path, "POST", "v2/device/{id}/roles")?.let { return forUnit(user, it, ownerOnly = true) { unit -> change(call, unit) } }
        at(call, path, "GET", "v2/device/{id}/detach")?.let { return forUnit(user, it) { unit -> detach(unit, user) } }
        at(call, path, "POST", "v1/user/{id}/installer_list")?.let { return forUser(user, it) { installerList(call) } }
        at(call, path, "GET", "v3/device/{id}/trunk/ref")?.let { return forUnit(user, it, ownerOnly = true) { unit -> linkJson(liveLink(unit.id)) } }
        at(call, path, "POST", "v3/device/{id}/trunk/ref")?.let { return forUnit(user, it, ownerOnly = true) { unit -> makeLink(call, unit) } }
        at(call, path, "DELETE", "v3/device/{id}/trunk/ref")?.let {
            return forUnit(user, it, ownerOnly = true) { unit -> trunkLinks.remove(unit.id); ok(JsonObject()) }
        }
        return null
    }

    /** The unit's roles less those that lapsed; a user left with none loses the unit. */
    private fun live(deviceId: Long): LinkedHashMap<StubUser, LinkedHashMap<String, Long>> {
        val unit = state.units[deviceId]
        val users = roles.getOrPut(deviceId) { LinkedHashMap() }
        val time = seconds(now())
        users.keys.removeAll { unit == null || it !in unit.sharedWith }
        unit?.sharedWith?.forEach { users.getOrPut(it) { linkedMapOf("user" to 0L) } }
        users.values.forEach { held -> held.values.removeAll { it in 1 until time } }
        users.entries.removeAll { (shared, held) -> held.isEmpty().also { if (it) unit?.sharedWith?.remove(shared) } }
        return users
    }

    private fun list(unit: StubUnit) = ok(JsonObject().apply {
        add("share_info", JsonArray().apply {
            live(unit.id).forEach { (shared, held) ->
                add(JsonObject().apply {
                    addProperty("user", shared.slidId.toString())
                    addProperty("target_user_description", shared.email() ?: shared.login)
                    add("roles", JsonArray().apply {
                        held.forEach { (role, expiry) ->
                            add(JsonObject().apply { addProperty("role", role); addProperty("expire_ts", expiry) })
                        }
                    })
                })
            }
        })
    })

    private fun change(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val email = body.str("target_user_email")
        val target = body.str("target_user_id")?.toLongOrNull()?.let { id -> state.users.firstOrNull { it.slidId == id } }
            ?: email?.let { state.findUser(it) }
            ?: servicePartner(body)
            ?: return fail(404, 404, "User not found")
        if (target === unit.owner) return fail(400, 400, "Device is yours")
        val users = live(unit.id)
        if (body.has("del_roles")) {
            val held = users[target] ?: return fail(404, 404, "Device is not shared with the user")
            body.getAsJsonArray("del_roles").forEach { held.remove(it.asString) }
        } else {
            if (unit.owner.contacts.none { it.type == "email" && it.confirmed }) return fail(500, 500, NO_CONFIRMED_EMAIL)
            val added = body.getAsJsonArray("add_roles")?.map { it.asString }.orEmpty()
            val held = users.getOrPut(target) { LinkedHashMap() }
            if (held.keys.containsAll(added)) return fail(400, 400, "Device already shared")
            val expiry = long(call, "expiration") ?: 0L
            added.forEach { held[it] = expiry }
            unit.sharedWith += target
        }
        live(unit.id)
        return list(unit)
    }

    /** The service partner when [body] gives the partner's role to no one in particular, else null. */
    private fun servicePartner(body: JsonObject): StubUser? {
        if (body.str("target_user_id") != null || body.str("target_user_email") != null) return null
        if (body.getAsJsonArray("add_roles")?.map { it.asString } != listOf(PARTNER_ROLE)) return null
        return partner ?: state.newUser("partner@service.example", sha1(randomHex(8))).also {
            it.companyName = "Service partner"
            partner = it
        }
    }

    private fun detach(unit: StubUnit, user: StubUser): Reply {
        if (user !in unit.sharedWith) return fail(403, 403, "Device is not shared with you")
        unit.sharedWith.remove(user)
        roles[unit.id]?.remove(user)
        return ok(JsonObject())
    }

    private fun installerList(call: Call): Reply {
        val letters = call.json?.str("letters").orEmpty().trim()
        val found = installers.filter { installer ->
            letters.isNotEmpty() && listOf(installer.companyName, installer.firstName, installer.lastName, installer.middleName)
                .any { it.contains(letters, ignoreCase = true) }
        }
        return ok(JsonObject().apply {
            add("data", JsonArray().apply {
                found.forEach { installer ->
                    add(JsonObject().apply {
                        addProperty("slid_uid", installer.slidId)
                        addProperty("company_name", installer.companyName)
                        addProperty("first_name", installer.firstName)
                        addProperty("middle_name", installer.middleName)
                        addProperty("second_name", installer.lastName)
                    })
                }
            })
        })
    }

    private fun liveLink(deviceId: Long): TrunkLink? {
        val link = trunkLinks[deviceId] ?: return null
        if (link.end <= seconds(now())) trunkLinks.remove(deviceId)
        return trunkLinks[deviceId]
    }

    private fun ref(link: TrunkLink) = "${base}trunk/${link.token}"

    private fun makeLink(call: Call, unit: StubUnit): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val expiration = body.getAsJsonObject("expiration") ?: return fail(400, 400, "No expiration")
        val begin = expiration.get("begin").asLong
        val end = expiration.get("end").asLong
        if (end <= begin || end <= seconds(now())) return fail(400, 400, "Invalid expiration")
        trunkLinks[unit.id] = TrunkLink(randomHex(12), begin, end, body.str("description").orEmpty())
        return linkJson(trunkLinks[unit.id])
    }

    private fun linkJson(link: TrunkLink?) = ok(JsonObject().apply {
        add("trunk", JsonObject().apply {
            if (link != null) {
                addProperty("ref", ref(link))
                addProperty("description", link.description)
                add("expiration", JsonObject().apply { addProperty("begin", link.begin); addProperty("end", link.end) })
            }
        })
    })
}
