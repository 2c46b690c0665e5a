/*
 * Checks that the fields linked by an assertion share one value type. It gathers link values from
 * the left and then the right expression, looks up each field's type in the context and compares
 * every later type with the first one found. A mismatch, or an untyped field after that first
 * type, raises ValidationException naming the method and the assertion.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

class ValueTypeValidator(private val context: XmlSettingsContext) : AssertionValidator() {

    @Throws(ValidationException::class)
    override fun validate(data: Assertion) {
        val method = data.method
        val left = data.left
        val right = data.right
        // Left links are added before right links, so the left side normally supplies the
        // reference type.
        val linkValues = ArrayList<LinkValue>()
        fillValues(left, linkValues)
        fillValues(right, linkValues)

        var prevType: Type<*>? = null
        for (linkValue in linkValues) {
            val fieldId = linkValue.fieldID
            // Until a reference type is found, each link's type is stored as is, even null. A
            // leading untyped field is therefore passed over, not reported: links a (untyped), b
            // (S32), c (S32) pass.
            if (prevType == null) {
                prevType = context.getType(fieldId)
                continue
            }
            val type = context.getType(fieldId)
                    ?: throw ValidationException(
                            "$method: assertion field has no type[$data]")
            if (!prevType.isSameType(type)) {
                throw ValidationException(
                        "$method: assertion has incompatible types[$data]")
            }
        }
    }

    @Throws(ValidationException::class)
    private fun fillValues(expression: Expression?, arrayList: ArrayList<LinkValue>) {
        // A LinkExp contributes its single value. A ComplexExp contributes only those direct
        // operands that are LinkValue, without descending further. Null and other expressions add
        // nothing.
        if (expression is LinkExp) {
            arrayList.add(expression.value)
            return
        }

        if (expression is ComplexExp) {
            val left = expression.left
            val right = expression.right
            if (left is LinkValue) {
                arrayList.add(left)
            }
            if (right is LinkValue) {
                arrayList.add(right)
            }
        }
    }
}
