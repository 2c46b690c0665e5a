/*
 * Builds boolean conditions that relations evaluate each time they run, either over settings
 * values read from the context or over supplied number sources.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue

interface Condition {
    fun match(): Boolean

    object Builder {

        /**
         * The expected value is converted once through the field's type when the condition is
         * built, and fieldId must have a type or the !! throws here. Each match compares the
         * current value using equals, so eq(context, "x", 3) matches whenever x equals the
         * converted 3.
         */
        fun eq(context: XmlSettingsContext, fieldId: String, expectedValue: Any): Condition {
            val type: Type<*> = context.getType(fieldId)!!
            val o = type.valueOf(expectedValue)
            return object : Condition {
                override fun match() = context.getValue(fieldId) == o
            }
        }

        /**
         * Uses the same conversion and precondition as eq, with the comparison negated.
         */
        fun notEq(context: XmlSettingsContext, fieldId: String, expectedValue: Any): Condition {
            val type: Type<*> = context.getType(fieldId)!!
            val o = type.valueOf(expectedValue)
            return object : Condition {
                override fun match() = context.getValue(fieldId) != o
            }
        }

        fun ge(context: XmlSettingsContext, value1: LinkValue, value2: LinkValue): Condition {
            return object : Condition {
                override fun match(): Boolean {
                    // Both values are truncated to Long before comparing, so 2.9 and 2 count as
                    // equal.
                    val v1 = (value1.get(context) as Number).toLong()
                    val v2 = (value2.get(context) as Number).toLong()
                    return v1 >= v2
                }
            }
        }

        fun ge(value1: NumberValue, value2: NumberValue): Condition {
            return object : Condition {
                override fun match(): Boolean {
                    val v1 = value1.get()?.toLong()
                    val v2 = value2.get()?.toLong()
                    // A missing value on either side makes this false.
                    return v1 != null && v2 != null && v1 >= v2
                }
            }
        }

        // Matches when either value is missing
        fun le(value1: NumberValue, value2: NumberValue): Condition {
            return object : Condition {
                override fun match(): Boolean {
                    val v1 = value1.get()?.toLong()
                    val v2 = value2.get()?.toLong()
                    return v1 == null || v2 == null || v1 <= v2
                }
            }
        }
    }
}
