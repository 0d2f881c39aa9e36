/*
 * Start, finish and failure callbacks, which ServicesInterface, SubscriptionInterface and
 * ValidateUserInterface extend.
 */
package com.valtavo.twojevodpl.view.interfaces;

public interface BaseInterface {
    void atStart();

    void onFinish(String message);

    void onFailed(String message);
}
