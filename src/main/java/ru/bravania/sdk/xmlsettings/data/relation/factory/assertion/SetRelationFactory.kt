/*
 * Turns a SET assertion whose left side links a field's "enabled" property into one relation entry
 * that enables or disables that field based on another field's value. It reads the dependent field
 * from the left LinkExp. It then expects the right side to be a ComplexExp with EQ or NE, whose
 * left is a LinkValue naming the watched field and whose right is resolved through ValueUtils. The
 * matching Condition is wrapped in a SetEnabledRelation and keyed by the watched field's ID. Any
 * other property, operator or right-hand shape ends in a FactoryException.
 */
package ru.bravania.sdk.xmlsettings.data.relation.factory.assertion

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Operator
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.utils.ValueUtils
import ru.bravania.sdk.xmlsettings.data.relation.Condition
import ru.bravania.sdk.xmlsettings.data.relation.Relation
import ru.bravania.sdk.xmlsettings.data.relation.RelationEntry
import ru.bravania.sdk.xmlsettings.data.relation.SetEnabledRelation
import ru.bravania.sdk.xmlsettings.data.relation.factory.FactoryException
import ru.bravania.sdk.xmlsettings.data.relation.factory.IRelationFactory

/**
 * Фабрика для связи типа SET:
 *
 * &lt;set fieldID="privacy_to_notie">&lt;linkValue fieldID="allow_notie" property="enabled"/>&lt;equal value="1" property=""/>&lt;/set>
 * &lt;set fieldID="pin">&lt;linkValue fieldID="on_notify_gps" property="enabled"/>&lt;notEqual value="0" property=""/>&lt;/set>
 */
internal class SetRelationFactory : IRelationFactory<Assertion> {

	override fun from(context: XmlSettingsContext, `object`: Assertion): Array<RelationEntry> {
		// The cast throws if the left side is not a LinkExp, so only assertions with a link on the
		// left can reach the property check.
		val left = `object`.left as LinkExp
		val leftLinkValue = left.value

		val dependentFieldID = leftLinkValue.fieldID
		val dependentProperty = leftLinkValue.propertyName
		when (dependentProperty) {
			"enabled" -> {
				val right = `object`.right
				// A right side that is not a ComplexExp falls through to the FactoryException at
				// the end.
				if (right is ComplexExp) {
					val complex = right as ComplexExp
					when (complex.operator) {
						Operator.EQ -> {
							val leftValue = complex.left as LinkValue
							val relatedFieldID = leftValue.fieldID
							// The resolved value must not be null, because the non-null assertion
							// below throws a NullPointerException before any condition is built.
							val rightValue = ValueUtils.get(context, complex.right)
							val condition = Condition.Builder.eq(
								context     = context,
								fieldId     = relatedFieldID,
								expectedValue = rightValue!!
							)

							// Example: a left link to field A's "enabled" with a right EQ of
							// LinkValue B and value 1 gives RelationEntry(B, relation that sets
							// A's enabled state when B equals 1).
							val relation: Relation = SetEnabledRelation.newInstance(
								context    = context,
								condition  = condition,
								dependantFieldId    = dependentFieldID
							)
							// The entry is keyed by the watched field, not by the dependent field
							// whose state the relation sets.
							return arrayOf(RelationEntry(relatedFieldID, relation))
						}
						Operator.NE -> {
							val leftValue = complex.left as LinkValue
							val relatedFieldID = leftValue.fieldID
							val rightValue = ValueUtils.get(context, complex.right)
							// Same as the EQ branch except the condition holds when the watched
							// field differs from the value, for example B != 0.
							val condition = Condition.Builder.notEq(
								context     = context,
								fieldId     = relatedFieldID,
								expectedValue = rightValue!!
							)

							val relation: Relation = SetEnabledRelation.newInstance(
								context    = context,
								condition  = condition,
								dependantFieldId    = dependentFieldID
							)
							return arrayOf(RelationEntry(relatedFieldID, relation))
						}
						else -> Unit
					}
				}
			}
			"visible" -> Unit
			else -> Unit
		}
		// Reached for "visible", for any other property, for a non-complex right side and for
		// operators other than EQ and NE.
		throw FactoryException("No factory for ${`object`}")
	}

	companion object {
		/**
		 * The factory keeps no state, so this one shared instance serves every call.
		 */
		val INSTANCE = SetRelationFactory()
	}
}
