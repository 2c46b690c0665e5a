/*
 * Root of registration plate values, either the RegistrationPlateEmpty singleton or a
 * RegistrationPlateImpl carrying text.
 */
package ru.bravania.sdk.device.domain.model

sealed class RegistrationPlate
