/*
 * Gson adapter that writes a Role as the JSON string RoleMapper.mapToAlias gives for it and reads
 * a string back through RoleMapper.mapToEnum.
 */
package ru.bravania.lib.slid.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.bravania.lib.slid.model.user.Role

/**
 * Roles travel as their aliases; an unknown alias is read as null.
 */
class SlidUserRoleAdapter : JsonSerializer<Role>, JsonDeserializer<Role?> {

    override fun serialize(src: Role, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(RoleMapper.mapToAlias(src))

    /**
     * Takes the element as a string, so a JSON number 3 arrives as "3"; the result is whatever
     * mapToEnum returns for that text.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Role? =
        RoleMapper.mapToEnum(json.asString)
}
