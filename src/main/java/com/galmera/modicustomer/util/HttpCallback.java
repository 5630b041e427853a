package com.galmera.modicustomer.util;

public interface HttpCallback {
    void onResult(String result);

    void onData(Object data);
}
