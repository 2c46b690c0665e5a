/*
 * Sealed base for view-layer password results, mapped from auth-layer results by toView.
 */
package ru.bravania.app.validation

sealed class PasswordValidation
