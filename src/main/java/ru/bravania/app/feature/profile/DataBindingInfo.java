package ru.bravania.app.feature.profile;

//DataBinding artifacts
public class DataBindingInfo {
}
