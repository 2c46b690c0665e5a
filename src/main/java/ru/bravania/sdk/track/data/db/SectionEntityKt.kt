/*
 * Section table name constant, reachable from Java as SectionEntityKt.SECTIONS_TABLE.
 */
@file:JvmName("SectionEntityKt")

package ru.bravania.sdk.track.data.db

const val SECTIONS_TABLE = "tbl_track_sections"
