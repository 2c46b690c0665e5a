/*
 * Stand-in for the device backend's content calls, which can't be had: the news feed with each
 * user's read marks (v1/user/{id}/get_news_by_offset, news/{news_id} which reads an item,
 * update_news, update_all_news, unread_news_count), the help documents in general and for a unit
 * (v1/docs/get_help, v1/docs/device/{id}/get_help), the stories (onboarding slides) of a screen
 * (v1/stories/{screen}), the user agreement of a unit (POST v4/device/{id}/agreement: accepting it
 * drops the unit's "ua_url"), and the media of a dashcam's gallery by type, period and page
 * (POST v1/device/{id}/gallery), whose videos are also the clips of the unit's events. Tests add the
 * content; the answers follow from it and from what the app sent.
 */
package ru.bravania.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ContentStub internal constructor(state: StubState) : StubRoutes(state) {

    private class News(val id: Int, val header: String, val content: String, val resource: String?, val date: Long) {
        val readBy = mutableSetOf<StubUser>()
        /** The item's page on the vendor's site (the app's site string), which the app's Share sends. */
        val ref = "https://vendor.example/news/$id"
    }

    private class Doc(val name: String, val ref: String, val description: String, val deviceId: Long?)

    internal class Media(val deviceId: Long, val url: String, val type: String, val timestamp: Long)

    private val news = mutableListOf<News>()
    private val docs = mutableListOf<Doc>()
    private val stories = LinkedHashMap<String, MutableList<String>>()
    private val media = mutableListOf<Media>()

    /** Publishes a news item, unread by everyone; returns its id. */
    @JvmOverloads
    fun addNews(header: String, content: String, resource: String? = null): Int = synchronized(state) {
        News(news.size + 1, header, content, resource, seconds(now()) - news.size).also { news += it }.id
    }

    /** The number of news items the user with [login] has not read. */
    fun unreadNews(login: String): Int = synchronized(state) {
        val user = state.findUser(login) ?: error("no user $login")
        news.count { user !in it.readBy }
    }

    /** Adds a help document, for every unit or, with [deviceId], for that unit only. */
    @JvmOverloads
    fun addDoc(name: String, ref: String, description: String = "", deviceId: Long? = null) {
        synchronized(state) { docs += Doc(name, ref, description, deviceId) }
    }

    /** Adds a slide (its image's path) to the stories of [screen]. */
    fun addStory(screen: String, path: String) {
        synchronized(state) { stories.getOrPut(screen) { mutableListOf() } += path }
    }

    /** Adds a photo or video ("photo", "video") taken by the dashcam of vision id [visionId] at [timestamp] (seconds); [url] is its name on the camera. */
    fun addMedia(visionId: Long, url: String, type: String, timestamp: Long) {
        synchronized(state) { media += Media(visionId, url, type, timestamp) }
    }

    /** The photos and videos of the dashcam of vision id [visionId]. */
    internal fun media(visionId: Long): List<Media> = media.filter { it.deviceId == visionId }

    /** Whether [user] may see the dashcam of [visionId]: its own unit's, or that of the unit it is joined to. */
    internal fun visionVisibleTo(visionId: Long, user: StubUser) = state.units.values.any {
        (it.id == visionId || it.data.getAsJsonObject("vision")?.get("vision_id")?.asLong == visionId) && it.visibleTo(user)
    }

    /** The videos of the unit's dashcam (the unit itself, or the one joined to it) as events of the unit, each with its clip. */
    internal fun clipEvents(unit: StubUnit): List<UnitEvent> {
        val visionId = if (unit.type == VISION_TYPE) unit.id else unit.data.getAsJsonObject("vision")?.get("vision_id")?.asLong ?: return emptyList()
        return media(visionId).filter { it.type == "video" }.map { UnitEvent(EVENT_CLIP, it.timestamp, visionUrl = it.url) }
    }

    internal override fun route(call: Call, path: List<String>, user: StubUser): Reply? {
        at(call, path, "POST", "v1/user/{id}/get_news_by_offset")?.let { return forUser(user, it) { newsList(call, user) } }
        at(call, path, "GET", "v1/user/{id}/news/{news_id}")?.let { vars -> return forUser(user, vars) { newsItem(user, vars.getValue("news_id")) } }
        at(call, path, "POST", "v1/user/{id}/update_news")?.let { return forUser(user, it) { readNews(call, user) } }
        at(call, path, "POST", "v1/user/{id}/update_all_news")?.let {
            return forUser(user, it) {
                val read = call.json?.getAsJsonObject("all_news")?.get("is_read")?.asBoolean ?: true
                news.forEach { item -> if (read) item.readBy += user else item.readBy -= user }
                ok(JsonObject())
            }
        }
        at(call, path, "GET", "v1/user/{id}/unread_news_count")?.let {
            return forUser(user, it) { ok(JsonObject().apply { addProperty("count", news.count { item -> user !in item.readBy }) }) }
        }
        at(call, path, "GET", "v1/docs/get_help")?.let { return docList(null) }
        at(call, path, "GET", "v1/docs/device/{id}/get_help")?.let { return forUnit(user, it) { unit -> docList(unit.id) } }
        at(call, path, "GET", "v1/stories/{screen}")?.let { vars ->
            return ok(JsonObject().apply {
                add("stories", JsonArray().apply {
                    stories[vars.getValue("screen")].orEmpty().forEachIndexed { index, path ->
                        add(JsonObject().apply { addProperty("id", index + 1); addProperty("path", path); addProperty("order", index) })
                    }
                })
            })
        }
        at(call, path, "POST", "v4/device/{id}/agreement")?.let { return forUnit(user, it) { unit -> agreement(call, unit, user) } }
        at(call, path, "POST", "v1/device/{id}/gallery")?.let { vars ->
            // The id is the dashcam's vision id.
            val visionId = vars.getValue("id").toLongOrNull()?.takeIf { visionVisibleTo(it, user) } ?: return fail(409, 409, "Device not found")
            return gallery(call, visionId)
        }
        return null
    }

    private fun newsJson(item: News, user: StubUser, content: Boolean) = JsonObject().apply {
        addProperty("id", item.id)
        addProperty("header", item.header)
        addProperty("resource", item.resource)
        addProperty("ref", item.ref)
        addProperty("date", item.date)
        addProperty("is_read", user in item.readBy)
        if (content) addProperty("content", item.content)
    }

    private fun newsList(call: Call, user: StubUser): Reply {
        val offset = long(call, "offset")?.toInt() ?: 0
        val limit = long(call, "limit")?.toInt() ?: news.size
        val page = news.sortedByDescending { it.date }.drop(offset).take(limit)
        return ok(JsonObject().apply { add("news", JsonArray().apply { page.forEach { add(newsJson(it, user, content = false)) } }) })
    }

    /** Opening an item reads it. */
    private fun newsItem(user: StubUser, id: String): Reply {
        val item = news.firstOrNull { it.id.toString() == id } ?: return fail(404, 404, "News not found")
        item.readBy += user
        return ok(newsJson(item, user, content = true))
    }

    private fun readNews(call: Call, user: StubUser): Reply {
        call.json?.getAsJsonArray("news")?.forEach { mark ->
            val item = news.firstOrNull { it.id == mark.asJsonObject.get("id").asInt } ?: return fail(404, 404, "News not found")
            if (mark.asJsonObject.get("is_read").asBoolean) item.readBy += user else item.readBy -= user
        }
        return ok(JsonObject())
    }

    private fun docList(deviceId: Long?) = ok(JsonObject().apply {
        add("docs", JsonArray().apply {
            docs.filter { it.deviceId == null || it.deviceId == deviceId }.forEachIndexed { index, doc ->
                add(JsonObject().apply {
                    addProperty("name", doc.name)
                    addProperty("ref", doc.ref)
                    addProperty("description", doc.description)
                    addProperty("order", index)
                })
            }
        })
    })

    private fun agreement(call: Call, unit: StubUnit, user: StubUser): Reply {
        if (call.json?.get("agreement")?.asBoolean == true) unit.data.remove("ua_url")
        fun linked(units: List<StubUnit>) = JsonArray().apply {
            units.forEach { add(JsonObject().apply { addProperty("device_id", it.id); it.data.str("ua_url")?.let { url -> addProperty("ua_url", url) } }) }
        }
        return ok(JsonObject().apply {
            add("user_data", JsonObject().apply {
                add("devices", linked(state.units.values.filter { it.owner === user }))
                add("shared_devices", linked(state.units.values.filter { user in it.sharedWith }))
            })
        })
    }

    private fun gallery(call: Call, visionId: Long): Reply {
        val body = call.json ?: return fail(400, 400, "No body")
        val type = body.str("type") ?: "all"
        // The app asks newest first: items at or before start_ts, back to end_ts when it names one.
        val newest = long(call, "start_ts") ?: Long.MAX_VALUE
        val oldest = long(call, "end_ts") ?: 0L
        val start = minOf(newest, oldest)
        val end = maxOf(newest, oldest)
        val offset = long(call, "offset")?.toInt() ?: 0
        val limit = long(call, "limit")?.toInt() ?: 20
        val page = media.filter { it.deviceId == visionId && (type == "all" || it.type == type) && it.timestamp in start..end }
            .sortedByDescending { it.timestamp }.drop(offset).take(limit)
        return ok(JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("limit", limit)
                addProperty("offset", offset)
                add("items", JsonArray().apply {
                    page.forEach { item ->
                        add(JsonObject().apply {
                            addProperty("url", item.url)
                            addProperty("preview_url", previewName(item.url))
                            addProperty("type", if (item.type == "video") 0 else 1)
                            addProperty("timestamp", item.timestamp)
                        })
                    }
                })
            })
        })
    }
}
