/*
 * Integer codes 0 to 2 for the wrap modes, with source-only retention.
 */
package ru.bravania.lib.flexboxlayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {
  int NOWRAP = 0;
  int WRAP = 1;
  int WRAP_REVERSE = 2;
}
