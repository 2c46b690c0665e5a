/*
 * Stateless Period singleton; every reference is the same instance.
 */
package ru.bravania.app.feature.device.model

object Yesterday : Period()
