/*
 * Integer codes 0 to 3 for the four direction modes, kept at source level only.
 */
package ru.bravania.lib.flexboxlayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlexDirection {
  int ROW = 0;
  int ROW_REVERSE = 1;
  int COLUMN = 2;
  int COLUMN_REVERSE = 3;
}
