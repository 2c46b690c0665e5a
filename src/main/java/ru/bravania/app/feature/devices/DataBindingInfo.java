package ru.bravania.app.feature.devices;

//DataBinding artifacts
public class DataBindingInfo {
}
