/*
 * Immutable side-menu entry holding an icon resource id, a label and a target activity class;
 * getTarget may return null, so check it before starting an activity.
 */
package com.galmera.modicustomer.modle;

/**
 * 侧边菜单的一项：图标、名称和点击后打开的界面（没有界面时为 null）
 */
public class MainMenu {
    private int imageId;
    private String name;
    private Class<?> target;

    public MainMenu(int imageId, String name, Class<?> target) {
        this.imageId = imageId;
        this.name = name;
        this.target = target;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public Class<?> getTarget() {
        return target;
    }
}
