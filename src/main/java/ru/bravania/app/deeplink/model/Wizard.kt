/*
 * FeatureType singleton without fields; it is matched by identity alone.
 */
package ru.bravania.app.deeplink.model

object Wizard : FeatureType()
