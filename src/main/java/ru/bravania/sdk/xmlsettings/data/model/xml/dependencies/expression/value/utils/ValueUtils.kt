/*
 * Unwraps expression values into plain objects by checking their concrete subtype. The two get
 * operators let callers write ValueUtils[context, value] or ValueUtils[value]. Only the first
 * resolves a LinkValue, which is handed the XmlSettingsContext; the four constant kinds need no
 * context.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.utils

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.BoolValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.ConstValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.NumberValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.StringValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.UnknownValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

object ValueUtils {

    operator fun get(context: XmlSettingsContext, value: Value<*, *>): Any? {
        // LinkValue is the only branch that receives the context. Any Value subtype not listed
        // here throws IllegalArgumentException rather than returning null.
        return when (value) {
            is LinkValue -> value.get(context)
            is BoolValue -> value.get()
            is StringValue -> value.get()
            is NumberValue -> value.get()
            is UnknownValue -> value.get()
            else -> throw java.lang.IllegalArgumentException("Unexpected value type: $value")
        }
    }

    /**
     * Context-free variant for ConstValue; an unlisted ConstValue subtype also throws rather than
     * returning null.
     */
    operator fun get(value: ConstValue<*>): Any? {
        return when (value) {
            is BoolValue -> value.get()
            is StringValue -> value.get()
            is NumberValue -> value.get()
            is UnknownValue -> value.get()
            else -> throw java.lang.IllegalArgumentException("Unexpected value type: $value")
        }
    }
}
