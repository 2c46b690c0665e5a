/*
 * Field-less Period singleton; every reference to it is the same single instance.
 */
package ru.bravania.sdk.history.domain.model

object Yesterday : Period()
