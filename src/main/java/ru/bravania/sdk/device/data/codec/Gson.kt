/*
 * Small JsonObject readers and writers shared by the codecs. The plain getters read a member
 * through getAsJsonPrimitive and fail when it is absent. The OrNull and OrDefault variants return
 * null or a default for an absent member. The prefix helpers pack a map of flags into prefixed
 * keys and read it back.
 */
package ru.bravania.sdk.device.data.codec

import com.google.gson.JsonObject

internal fun JsonObject.getInt(memberName: String): Int {
    return this.getAsJsonPrimitive(memberName).asInt
}

internal fun JsonObject.getLong(memberName: String): Long {
    return this.getAsJsonPrimitive(memberName).asLong
}

internal fun JsonObject.getFloat(memberName: String): Float {
    return this.getAsJsonPrimitive(memberName).asFloat
}

internal fun JsonObject.getDouble(memberName: String): Double {
    return this.getAsJsonPrimitive(memberName).asDouble
}

internal fun JsonObject.getBoolean(memberName: String): Boolean {
    return this.getAsJsonPrimitive(memberName).asBoolean
}

internal fun JsonObject.getBooleanOrDefault(memberName: String, default: Boolean): Boolean {
    // An absent member makes getAsJsonPrimitive return null, so the default is returned instead.
    return this.getAsJsonPrimitive(memberName)?.asBoolean?: default
}

internal fun JsonObject.getString(memberName: String): String {
    return this.getAsJsonPrimitive(memberName).asString
}

internal fun JsonObject.getHashMap(prefix: String): HashMap<String, Boolean> {
    return this.findJsonPrimitives(prefix)
}

internal fun JsonObject.getIntOrNull(memberName: String): Int? {
    return this.get(memberName)?.asInt
}

internal fun JsonObject.getLongOrNull(memberName: String): Long? {
    return this.get(memberName)?.asLong
}

internal fun JsonObject.getStringOrNull(memberName: String): String? {
    return this.get(memberName)?.asString
}

internal fun JsonObject.getStringOrNullIfBlank(memberName: String): String? {
    // Blank text, whether empty or only whitespace, is treated the same as an absent member.
    return this.getStringOrNull(memberName)?.takeIf { it.isNotBlank() }
}

internal fun JsonObject.findJsonPrimitives(prefix: String): HashMap<String, Boolean> {
    val keys = this.keySet()
    val result = hashMapOf<String, Boolean>()
    keys.forEach {
        if (it.startsWith(prefix)) {
            // The prefix is cut off each matching key: with prefix "p_", key "p_gps" set to true
            // becomes the entry "gps" to true, and an empty prefix keeps every key.
            result[it.substring(prefix.length)] = this.getBoolean(it)
        }
    }
    return result
}

/**
 * Inverse of findJsonPrimitives: each map key is written with the prefix in front, so reading back
 * with the same prefix restores the map.
 */
internal fun JsonObject.addProperty(prefix: String, values: Map<String, Boolean>) {
    values.keys.forEach {
        val key = prefix + it
        this.addProperty(key, values[it])
    }
}
