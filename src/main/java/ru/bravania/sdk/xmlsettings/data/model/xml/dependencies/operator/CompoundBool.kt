/*
 * Shared base for And, Or and Not: stores nested Bool nodes and If leaves, which each subclass
 * combines in its own match.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

abstract class CompoundBool : Bool {
    var boolList: MutableList<Bool> = ArrayList()
    var ifList: MutableList<If> = ArrayList()

    abstract override fun match(): Boolean

    override fun toString(): String {
        return String.format("%s{boolList='%s', ifList='%s'}", javaClass.simpleName, boolList, ifList)
    }
}
