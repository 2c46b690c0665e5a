package ru.bravania.lib.slid.model

/**
 * Base interface for all entities of response from SLID
 */
interface SlidResponse
