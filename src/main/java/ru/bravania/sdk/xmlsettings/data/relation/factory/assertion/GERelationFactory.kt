/*
 * Turns a GE assertion of the form field.value >= otherField + constant into two relation entries
 * that keep the fields that far apart in both directions. from checks the expression shape; ge and
 * le then each pair a writable view of one field with a read-only bound computed from the other
 * field, clamped to that field's slider range. Each entry is keyed by the id of the field the
 * bound is read from, and its corrective action writes the bound into the other field.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory.assertion

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Operator
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.utils.ValueUtils
import ru.bravania.sdk.xmlsettings.data.relation.Action
import ru.bravania.sdk.xmlsettings.data.relation.Condition
import ru.bravania.sdk.xmlsettings.data.relation.NumberValue
import ru.bravania.sdk.xmlsettings.data.relation.Relation
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry
import ru.bravania.sdk.xmlsettings.data.relation.WritableNumberValue
import ru.bravania.sdk.xmlsettings.data.relation.factory.FactoryException
import ru.bravania.sdk.xmlsettings.data.relation.factory.IRelationFactory

class GERelationFactory : IRelationFactory<Assertion> {
    @Throws(FactoryException::class)
    override fun from(context: XmlSettingsContext, `object`: Assertion): Array<RelationEntry> {
        // The left side must be a LinkExp; any other expression type fails this cast with a
        // ClassCastException, not a FactoryException.
        val left = `object`.left as LinkExp
        val leftLinkValue = left.value

        val right = `object`.right
        // Only left.value compared with a complex right side is handled; every other shape falls
        // through to the FactoryException below.
        if ("value" == leftLinkValue.propertyName && right is ComplexExp) {
            when (right.operator) {
                Operator.ADD -> {
                    // The added term's left operand must be a field link; right.right is passed on
                    // unevaluated and is resolved only when a bound is read.
                    val rightOperator = right.left as LinkValue
                    // For A.value >= B + 5 this yields an entry on B requiring A >= B + 5 and an
                    // entry on A requiring B <= A - 5.
                    return arrayOf(
                        ge(
                            context,
                            leftLinkValue.fieldID,
                            rightOperator.fieldID,
                            right.right
                        ),
                        le(
                            context,
                            rightOperator.fieldID,
                            leftLinkValue.fieldID,
                            right.right
                        )
                    )
                }

                else -> {}
            }
        }

        // Reached for any operator other than ADD, a property other than value, or a right side
        // that is not complex.
        throw FactoryException("No factory for ${`object`}")
    }

    private fun ge(
        context: XmlSettingsContext,
        value: LinkValue,
        value1: LinkValue,
        constValue: Value<*, *>
    ): RelationEntry {
        val condition: Condition = Condition.Builder.ge(context, value, value1)
        val failureAction: Action = object : Action {
            override fun perform() {
                value.set(value1.get(context)!!, context)
            }
        }
        return RelationEntry(value1.fieldID, Relation(condition, Action.EMPTY, failureAction))
    }

    /**
     * Builds the lower-bound entry: the dependant field must stay at or above the observed field
     * plus the constant, capped at the observed field's slider maximum.
     */
    private fun ge(
        context: XmlSettingsContext,
        dependantFieldId: String,
        observableFieldId: String,
        constValue: Value<*, *>
    ): RelationEntry {
        // Reads and writes go through the context by field id on every call, so each sees the
        // currently stored value.
        val dependantValue: WritableNumberValue = object : WritableNumberValue {
            override fun get(): Number? {
                return context.getValue(dependantFieldId)?.run { asNumber(this) }
            }

            override fun set(value: NumberValue) {
                val type = context.getType(dependantFieldId)
                // Writing needs a non-null bound and a field type whose valueOf accepts a Long;
                // otherwise the !! operators throw.
                val asLong = value.get()!!.toLong()
                val toValue = type!!.valueOf(asLong)!!
                context.putNewValue(dependantFieldId, toValue)
            }
        }
        val observableValue: NumberValue = object : NumberValue {
            // Observed value plus the constant; above the slider maximum the maximum is returned
            override fun get(): Number? {
                val type = context.getType(observableFieldId)
                val dependantValue = context.getValue(observableFieldId)?.run { asNumber(this) }
                // The constant is resolved and converted through the observed field's type; a null
                // resolved constant throws, while a missing type makes it count as 0.
                val const = type?.valueOf(ValueUtils.get(context, constValue)!!)
                // Example: observed 10 and constant 5 give 15; with slider maximum 12 the bound is
                // 12, otherwise 15 converted back through the field's type, which is null when the
                // field has no type.
                val sum = dependantValue?.run {
                    toLong() + (const?.run { asNumber(this) }?.toLong() ?: 0L)
                } ?: return null
                val sumNumber = type?.valueOf(sum as Any)?.run { asNumber(this) }
                // No widget, slider or maximum, or a maximum asNumber cannot convert, makes the
                // bound null.
                val sliderMaxValue = context.getField(observableFieldId)?.widget?.smartSlider?.maxValue ?: return null
                val asNumber = asNumber(sliderMaxValue) ?: return null
                return if (sum > asNumber.toLong()) asNumber else sumNumber
            }
        }

        val condition = Condition.Builder.ge(dependantValue, observableValue)
        // The condition holds the two value objects, not numbers read now; on failure the bound is
        // copied into the dependant field, e.g. A = 8 against bound 12 becomes 12.
        val failureAction: Action = object : Action {
            override fun perform() {
                dependantValue.set(observableValue)
            }
        }
        // Action.EMPTY fills the other action slot, so the corrective action is the only one that
        // writes.
        return RelationEntry(observableFieldId, Relation(condition, Action.EMPTY, failureAction))
    }

    /**
     * Mirror of the ge overload: the dependant field must stay at or below the observed field
     * minus the constant, floored at the observed field's slider minimum.
     */
    private fun le(
        context: XmlSettingsContext,
        dependantFieldId: String,
        observableFieldId: String,
        constValue: Value<*, *>
    ): RelationEntry {
        val dependantValue: WritableNumberValue = object : WritableNumberValue {
            override fun get(): Number? {
                return context.getValue(dependantFieldId)?.run { asNumber(this) }
            }

            override fun set(value: NumberValue) {
                val type = context.getType(dependantFieldId)
                val asLong = value.get()!!.toLong()
                val toValue = type!!.valueOf(asLong)!!
                context.putNewValue(dependantFieldId, toValue)
            }
        }
        val observableValue: NumberValue = object : NumberValue {
            // Observed value minus the constant; below the slider minimum the minimum is returned
            override fun get(): Number? {
                val type = context.getType(observableFieldId)
                val dependantValue = context.getValue(observableFieldId)?.run { asNumber(this) }
                val const = type?.valueOf(ValueUtils.get(context, constValue)!!)
                // Example: observed 20 and constant 5 give 15; with slider minimum 0 the bound is
                // 15, with minimum 18 it is 18.
                val difference = dependantValue?.run {
                    toLong() - (const?.run { asNumber(this) }?.toLong() ?: 0L)
                } ?: return null
                val differenceNumber = type?.valueOf(difference as Any)?.run { asNumber(this) }
                val sliderMinValue = context.getField(observableFieldId)?.widget?.smartSlider?.minValue ?: return null
                val asNumber = asNumber(sliderMinValue) ?: return null
                return if (difference < asNumber.toLong()) asNumber else differenceNumber
            }
        }

        val condition = Condition.Builder.le(dependantValue, observableValue)
        val failureAction: Action = object : Action {
            override fun perform() {
                dependantValue.set(observableValue)
            }
        }
        return RelationEntry(observableFieldId, Relation(condition, Action.EMPTY, failureAction))
    }

    /**
     * Signed Number types pass through unchanged, UByte, UShort and UInt are converted via their
     * decimal text to Int, and anything else, ULong included, gives null.
     */
    private fun asNumber(value: Any): Number? = when (value) {
        is Number -> value
        is UByte, is UShort, is UInt -> value.toString().toInt()
        else -> null
    }

    companion object {
        /**
         * Registered in AssertionRelationFactory for the GE method.
         */
        val INSTANCE = GERelationFactory()
    }

}
