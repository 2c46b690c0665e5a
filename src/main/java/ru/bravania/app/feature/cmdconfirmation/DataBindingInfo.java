/*
 * Declares an empty class with no fields or methods.
 */
package ru.bravania.app.feature.cmdconfirmation;

public class DataBindingInfo {
}
