/*
 * Declares a lookup of each field's value type, filled either from a ready map or from memory
 * views.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type

interface ValueTypeHolder {

    fun setTypes(fieldTypes: Map<String, Type<*>>?)
    fun setMemoryViews(memoryViews: List<MemoryView>)
    fun getType(fieldId: String): Type<*>?
    fun <T : Any> getType(fieldId: String, aClass: Class<T>): Type<T>?
}
