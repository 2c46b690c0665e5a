/*
 * Otp holds only the fromPrivateSource flag, and as a data class compares by it.
 */
package ru.bravania.app.deeplink.model

data class Otp(val fromPrivateSource: Boolean) :
    FeatureType()
