/*
 * Declares an empty class with no fields or methods.
 */
package ru.bravania.app.feature.device;

public class DataBindingInfo {
}
