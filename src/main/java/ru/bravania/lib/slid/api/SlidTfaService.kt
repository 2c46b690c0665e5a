/*
 * Two-factor service with no calls of its own; everything comes from SlidConfirmService.
 */
package ru.bravania.lib.slid.api

interface SlidTfaService : SlidConfirmService
