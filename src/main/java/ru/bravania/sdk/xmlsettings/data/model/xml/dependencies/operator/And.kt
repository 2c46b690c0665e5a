/*
 * Conjunction node: matches only when every nested Bool and every If matches; with both lists
 * empty it returns true.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

class And : CompoundBool() {

    override fun match(): Boolean {
        var result = true
        // Every nested bool is evaluated, no short-circuit
        for (aBoolList in boolList) {
            result = result and aBoolList.match()
        }

        // Unlike the boolList loop, this stops at the first If that fails.
        val ifListItem = ifList.firstOrNull { `if` -> !`if`.match() }

        result = result and (ifListItem == null)

        return result
    }

}
