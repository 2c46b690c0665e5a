/*
 * Module Type singleton; its one behaviour is returning its name from toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeModuleM31: Type() {
    override fun toString() = "TypeModuleM31"
}
