/*
 * Maps field and bitfield ids to value types, built from memory views or taken as a given map.
 * Whichever setter runs last replaces the whole mapping.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type

class ValueTypeHolderImpl : ValueTypeHolder {

    // field, bitfield ID -> type
    private var fieldTypes: Map<String, Type<*>>? = null
    private var memoryViews: List<MemoryView>? = null

    override fun setMemoryViews(memoryViews: List<MemoryView>) {
        this.memoryViews = memoryViews
        this.fieldTypes = extractFieldTypes(memoryViews)
    }

    override fun setTypes(fieldTypes: Map<String, Type<*>>?) {
        this.fieldTypes = fieldTypes
    }

    override fun getType(fieldId: String): Type<*>? {
        // Throws a NullPointerException if neither setter has run, or if setTypes was given null.
        return fieldTypes!![fieldId]
    }

    override fun <T : Any> getType(fieldId: String, aClass: Class<T>): Type<T>? {
        val type = fieldTypes!![fieldId]
        @Suppress("UNCHECKED_CAST")
        return if (type is Type<*>) type as Type<T> else null
    }

    private fun extractFieldTypes(views: List<MemoryView>?): Map<String, Type<*>> {
        if (views.isNullOrEmpty()) {
            return emptyMap()
        }

        val types = HashMap<String, Type<*>>()

        // Views, blocks and fields that lack data are skipped; a duplicate id in a later view
        // overwrites the earlier entry.
        for (view in views) {
            if (view.blocks == null) {
                continue
            }
            for (block in view.blocks!!) {
                if (block.fields == null) {
                    continue
                }
                for (field in block.fields!!) {
                    if (field.id != null && field.type != null) {
                        types[field.id!!] = field.type!!
                    }
                    if (field.bitfields != null) {
                        for (bitfield in field.bitfields!!) {
                            // A bitfield has no type of its own here: each bitfield id maps to its
                            // parent field's type.
                            if (bitfield.id != null && field.type != null) {
                                types[bitfield.id!!] = field.type!!
                            }
                        }
                    }
                }
            }
        }

        return types
    }
}
