/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package ru.bravania.app.feature

interface FeatureManager
