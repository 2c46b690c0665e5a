/*
 * FeatureType singleton with no fields, so every reference is the same instance.
 */
package ru.bravania.app.deeplink.model

object App : FeatureType()
