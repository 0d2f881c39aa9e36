/*
 * Adds to BaseInterface one callback that receives a parsed add-order answer.
 */
package com.valtavo.twojevodpl.view.interfaces;

import com.valtavo.twojevodpl.model.callbacks.AddOrderWhmcsCallback;

public interface SubscriptionInterface extends BaseInterface {
    void addOrder(AddOrderWhmcsCallback addOrderWhmcsCallback);
}
