/*
 * Immutable pair of a bank's display name and the code sent to the server.
 */
package com.galmera.modicustomer.modle;

/**
 * 提现可选的银行：显示的名称和提交给服务器的银行编码
 */
public class Bank {
    private String name;
    private String code;

    public Bank(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
