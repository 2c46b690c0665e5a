/*
 * A singleton DefaultMap with a fixed toString name, assignable to MapBrands.default.
 */
package ru.bravania.sdk.featureconfig.domain.model

object NoDefaultMap : DefaultMap() {
    override fun toString(): String {
        return "NoDefaultMap"
    }
}
