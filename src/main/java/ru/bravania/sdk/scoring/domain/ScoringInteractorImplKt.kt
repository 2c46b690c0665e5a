/*
 * Holds a private constant, TAG, visible only within this file.
 */
package ru.bravania.sdk.scoring.domain

private const val TAG = "ScoringInteractor"
