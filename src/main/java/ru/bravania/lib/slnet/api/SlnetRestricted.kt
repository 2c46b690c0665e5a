package ru.bravania.lib.slnet.api

/**
 * Marker interface for restricted Slnet services.
 */
interface SlnetRestricted
