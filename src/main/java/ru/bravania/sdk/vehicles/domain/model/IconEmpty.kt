/*
 * Singleton Icon with no path; toString gives a stable name, not class-and-hash.
 */
package ru.bravania.sdk.vehicles.domain.model

object IconEmpty : Icon() {
    override fun toString(): String = "IconEmpty"
}
