/*
 * Declares two callbacks: a boolean progress flag and a string response.
 */
package com.valtavo.twojevodpl.view.interfaces;

public interface ServerListener {
    void onProgressChanged(boolean progress);

    void onResponse(String response);
}
