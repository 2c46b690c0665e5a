/*
 * Private constants repeating JSON keys that the scoring models declare through @SerializedName,
 * such as avg_score, clusters_count, ts and rating. As private top-level values, they can be
 * referenced only within this file.
 */
package ru.bravania.lib.slnet.model.scoring

private const val BEGIN = "begin"
private const val END = "end"
private const val GROUP_INTERVAL = "group_interval"
private const val AVG_SCORE = "avg_score"
private const val SCORES = "scores"

private const val COUNT = "count"
private const val SCORE = "score"
private const val TS = "ts"
private const val CLUSTER = "cluster"

private const val CLUSTERS_COUNT = "clusters_count"

private const val POSITION = "position"
private const val DAY = "day"


private const val ACCELS = "accels"
private const val BRAKES = "brakes"
private const val SPEED = "speed"
private const val TURNS = "turns"

private const val DRIVING = "driving"
private const val RATING = "rating"
