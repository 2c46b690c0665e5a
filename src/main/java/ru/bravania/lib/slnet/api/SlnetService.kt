package ru.bravania.lib.slnet.api

/**
 * Marker interface for Slnet API services
 */
interface SlnetService
