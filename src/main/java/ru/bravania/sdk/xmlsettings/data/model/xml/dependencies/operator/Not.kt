/*
 * Matches only when no nested Bool and no If matches, returning false at the first one that does;
 * empty lists give true.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

class Not : CompoundBool() {

    override fun match(): Boolean {
        for (bool in boolList) if (bool.match()) return false
        for (`if` in ifList) if (`if`.match()) return false
        return true
    }

}
