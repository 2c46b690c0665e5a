/*
 * File-private JSON key names matching the serialized fields of ObdDataResponse and ObdData.
 */
@file:JvmName("OutputKt")

package ru.bravania.lib.slnet.model.obd

private const val OLDEST_DATA_TS = "oldest_data_ts"

/**
 * Key mapped to criticalValue in ObdDataResponse.
 */
private const val VBAT_LIMIT = "vbat_threshold"

private const val DATA = "data"

private const val BEGIN_TS = "begin_ts"

private const val END_TS = "end_ts"

private const val VALUE = "value"
