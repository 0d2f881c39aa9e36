/*
 * Declares a single no-argument signUp callback for implementers to provide.
 */
package com.valtavo.twojevodpl.view.interfaces;

public interface OnSignUpListener {
    void signUp();
}
