/*
 * Empty marker type that popup view sources implement.
 */
package ru.bravania.app.inapppopup.model

interface ViewProvider
