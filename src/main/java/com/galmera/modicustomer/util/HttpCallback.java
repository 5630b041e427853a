/*
 * Reports the result of an HTTP call: data on success, a message on failure.
 */
package com.galmera.modicustomer.util;

public interface HttpCallback {
    void onSuccess(Object data);

    void onFailure(String message);
}
