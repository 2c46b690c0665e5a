/*
 * Sealed base for driving results, subclassed by DrivingDefined and DrivingEmpty.
 */
package ru.bravania.sdk.scoring.domain.model

sealed class Driving
