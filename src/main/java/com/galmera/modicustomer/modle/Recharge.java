/*
 * Fixed top-up amount in whole yuan, plus a selected flag that starts false and is the only field
 * that changes.
 */
package com.galmera.modicustomer.modle;

/**
 * 充值界面可选的固定金额（元），以及是否被选中
 */
public class Recharge {
    private int money;
    private boolean choose;

    public Recharge(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
