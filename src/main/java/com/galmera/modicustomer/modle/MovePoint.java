package com.galmera.modicustomer.modle;

import com.amap.api.maps.model.LatLng;

/**
 * 行程轨迹上的一个点。服务器的键为 Point_x（纬度）和 Point_y（经度），值是文本形式的数字
 */
public class MovePoint {
    private String Point_x;
    private String Point_y;

    public String getPoint_x() {
        return Point_x;
    }

    public void setPoint_x(String point_x) {
        Point_x = point_x;
    }

    public String getPoint_y() {
        return Point_y;
    }

    public void setPoint_y(String point_y) {
        Point_y = point_y;
    }

    /**
     * The point on the map. A missing or non-numeric coordinate throws NumberFormatException (or
     * NullPointerException).
     */
    public LatLng getPoint() {
        return new LatLng(Double.parseDouble(Point_x.trim()), Double.parseDouble(Point_y.trim()));
    }
}
