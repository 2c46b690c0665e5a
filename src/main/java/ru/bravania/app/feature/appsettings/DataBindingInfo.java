/*
 * Empty class that holds no members; its annotation suppresses all warnings.
 */
package ru.bravania.app.feature.appsettings;

@SuppressWarnings("all")
public class DataBindingInfo {
}
