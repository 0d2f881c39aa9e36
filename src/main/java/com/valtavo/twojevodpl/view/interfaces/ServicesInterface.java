/*
 * Adds four result callbacks to BaseInterface; in the tests,
 * ServicesPresenter.maxconnectionWithStatus delivers its parsed answer, with max and active
 * counts, to getMaxConnection.
 */
package com.valtavo.twojevodpl.view.interfaces;

import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;

public interface ServicesInterface extends BaseInterface {
    void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback);

    void getMaxConnection(GetMaxConnectionCallback getMaxConnectionCallback);

    void getMaxConnectionReached(GetMaxConnectionCallback getMaxConnectionCallback);

    void getMaxConnectionReachedError(String errorMessage);
}
