/*
 * Marker interface with no members; it means something only when implemented.
 */
package ru.bravania.sdk.security

interface Restrictable
