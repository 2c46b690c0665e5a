/*
 * A map entry pairing a string key with a relation.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import java.util.AbstractMap

class RelationEntry(
    theKey: String,
    theValue: Relation) :
    AbstractMap.SimpleEntry<String, Relation>(theKey, theValue)
