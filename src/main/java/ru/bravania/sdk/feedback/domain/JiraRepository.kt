/*
 * Declares an empty repository interface that has no members for callers.
 */
package ru.bravania.sdk.feedback.domain

interface JiraRepository
