/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package ru.bravania.app.feature.parkingpay;

public class DataBindingTriggerClass {
}
