/*
 * Stateless FeatureType singleton, identical wherever referenced, with nothing to parse.
 */
package ru.bravania.app.deeplink.model

object Vision : FeatureType()
