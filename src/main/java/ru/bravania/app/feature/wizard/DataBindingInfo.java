package ru.bravania.app.feature.wizard;

//DataBinding artifacts
public class DataBindingInfo {
}
