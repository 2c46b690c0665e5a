/*
 * Declares the sealed set of M25 beacon input outcomes.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input.exception

/**
 * Each subtype is a singleton object, so cases compare by identity.
 */
sealed class BeaconM25InputException
