package ru.bravania.app.feature.feedback;

//DataBinding artifacts
public class DataBindingInfo {
}
