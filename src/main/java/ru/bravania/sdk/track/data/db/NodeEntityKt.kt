/*
 * Node table name constant, reachable from Java as NodeEntityKt.NODES_TABLE.
 */
@file:JvmName("NodeEntityKt")

package ru.bravania.sdk.track.data.db

const val NODES_TABLE = "tbl_track_nodes"
