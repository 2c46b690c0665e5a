/*
 * Plain remote source singleton; unlike SourceRemoteValidated, it carries no flags.
 */
package ru.bravania.sdk.auth.domain.model

object SourceRemoteImpl : SourceRemote() {
    override fun toString() = "SourceRemoteImpl"
}
