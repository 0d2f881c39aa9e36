/*
 * Empty model type with no fields or methods.
 */
package com.valtavo.twojevodpl.model.pojo;

public class ConfigoptionsPojo {
}
