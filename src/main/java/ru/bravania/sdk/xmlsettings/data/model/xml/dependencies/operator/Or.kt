/*
 * Disjunction node: matches when any nested Bool or If matches; every nested Bool is evaluated,
 * and empty lists give false.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

class Or : CompoundBool() {

    override fun match(): Boolean {
        var result = false
        // Every nested bool is evaluated, no short-circuit
        for (aBoolList in boolList) {
            result = result or aBoolList.match()
        }

        // firstOrNull stops at the first If that matches.
        val ifListItem = ifList.firstOrNull {
            it.match()
        }

        result = result or (ifListItem != null)

        return result
    }

}
