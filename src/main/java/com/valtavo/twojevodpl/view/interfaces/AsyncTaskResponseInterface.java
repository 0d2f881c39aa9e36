/*
 * Declares one callback handing its implementer a boolean internet-availability result.
 */
package com.valtavo.twojevodpl.view.interfaces;

public interface AsyncTaskResponseInterface {
    void isInternetAvailable(boolean isInternetAvailable);
}
