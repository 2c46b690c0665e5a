/*
 * Part of the stand-in for the app's device backend (slnet, StubServer): the base of the route
 * groups that SlnetStub hands a request on to once the request's session is known (sharing, trunk
 * link, news, reminders, documents, stories, gallery, unit settings, adding units). Each group
 * answers its own paths from StubState, under the state's lock, and returns null for any other path.
 */
package ru.bravania.stubserver

abstract class StubRoutes internal constructor(internal val state: StubState) {

    /** The answer to [call] on [path] (segments under /json/) for the signed-in [user], or null. */
    internal abstract fun route(call: Call, path: List<String>, user: StubUser): Reply?

    /** The path's variables when [call] is [verb] on [pattern] ("v1/device/{id}/..."), else null. */
    internal fun at(call: Call, path: List<String>, verb: String, pattern: String): Map<String, String>? {
        if (call.method != verb) return null
        val parts = pattern.split('/')
        if (parts.size != path.size) return null
        val vars = HashMap<String, String>()
        for (index in parts.indices) {
            val part = parts[index]
            if (part.startsWith("{")) vars[part.trim('{', '}')] = path[index]
            else if (part != path[index]) return null
        }
        return vars
    }

    internal fun forUser(user: StubUser, vars: Map<String, String>, block: () -> Reply): Reply =
        if (vars["id"]?.toLongOrNull() == user.slnetId) block() else fail(403, 403, "Forbidden")

    /** Runs [block] on the unit of the path's id when [user] may see it (with [ownerOnly], owns it). */
    internal fun forUnit(user: StubUser, vars: Map<String, String>, ownerOnly: Boolean = false, block: (StubUnit) -> Reply): Reply {
        val unit = vars["id"]?.toLongOrNull()?.let { state.units[it] } ?: return fail(409, 409, "Device not found")
        if (!unit.visibleTo(user) || (ownerOnly && unit.owner !== user)) return fail(403, 403, "Forbidden")
        return block(unit)
    }

    internal fun long(call: Call, name: String): Long? =
        call.json?.get(name)?.takeIf { it.isJsonPrimitive }?.asLong
}
