/*
 * File-private JSON keys for ObdParams; the val, ts and type keys match the serialized names used
 * by Fuel, Errors and Mileage.
 */
@file:JvmName("ObdParamsKt")

package ru.bravania.lib.slnet.model.obd

private const val OBD_PARAMS = "obd_params"

private const val REQUIREMENTS = "requirements"

private const val MIN_VERSION = "min_version"

private const val TS = "ts"

private const val FUEL = "fuel"

private const val TYPE = "type"

private const val ERRORS = "errors"

private const val MILEAGE = "mileage"

private const val VAL = "val"
