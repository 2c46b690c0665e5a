/*
 * File-private JSON key names matching the serialized fields of ObdErrors and ObdError.
 */
@file:JvmName("ObdErrorsKt")

package ru.bravania.lib.slnet.model.obd

private const val OBD_ERRORS = "obd_errors"

private const val ERROR = "error"

private const val ERROR_TS = "error_ts"

private const val DESCRIPTIONS = "descriptions"

/**
 * Same key as the cnterr field of ObdErrorsRequested.
 */
private const val CNTERR = "CNTERR"

private const val OBD = "OBD"
