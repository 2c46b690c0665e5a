/*
 * Two singleton states, so a when over FeatureStatus needs no else branch.
 */
package ru.bravania.sdk.featureconfig.domain.model

sealed class FeatureStatus {
    /**
     * Overriding toString gives each state a stable readable name instead of class-and-hash
     * output.
     */
    object Enabled : FeatureStatus() {
        override fun toString(): String = "FeatureStatus.Enabled"
    }

    object Disabled : FeatureStatus() {
        override fun toString(): String = "FeatureStatus.Disabled"
    }
}
