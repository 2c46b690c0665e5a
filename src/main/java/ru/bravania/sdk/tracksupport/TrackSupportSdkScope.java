/*
 * Runtime-retained Dagger scope annotation that ties scoped bindings to one
 * TrackSupportSdkComponent instance.
 */
package ru.bravania.sdk.tracksupport;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Documented @Retention(RetentionPolicy.RUNTIME) public @interface TrackSupportSdkScope { }
