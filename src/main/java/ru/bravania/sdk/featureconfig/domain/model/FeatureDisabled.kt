/*
 * Singleton Feature with no payload; toString is overridden because a plain object prints its
 * class and hash.
 */
package ru.bravania.sdk.featureconfig.domain.model

object FeatureDisabled : Feature() {
    override fun toString(): String = "FeatureDisabled"
}
