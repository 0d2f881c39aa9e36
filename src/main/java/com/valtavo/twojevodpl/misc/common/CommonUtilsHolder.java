/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.valtavo.twojevodpl.misc.common;

public final class CommonUtilsHolder {
}
