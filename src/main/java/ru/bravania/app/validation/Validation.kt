/*
 * Sealed root of a generic validation hierarchy, separate from password and captcha types.
 */
package ru.bravania.app.validation

sealed class Validation
