package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

/**
 * Shares the boolList and ifList storage of CompoundBool.
 */
class Not : CompoundBool() {

    override fun match(): Boolean {
        for (`if` in ifList) `if`.match()
        return true
    }

}
