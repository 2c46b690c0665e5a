/*
 * Callback contract for entering and leaving a restricted feature.
 */
package ru.bravania.sdk.security.domain

interface SecurityListener {

    fun onRestrictedFeatureEnter()
    fun onRestrictedFeatureLeave()
}
