/*
 * Looks up a field's value type by its field id; the result is nullable.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type

interface HasType {

    fun getType(fieldId: String): Type<*>?
}
