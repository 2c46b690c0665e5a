/*
 * Slice table name constant, reachable from Java as SliceEntityKt.SLICES_TABLE.
 */
@file:JvmName("SliceEntityKt")

package ru.bravania.sdk.track.data.db

const val SLICES_TABLE = "tbl_track_slices"
