/*
 * Setters for the three label texts a pull-to-refresh indicator shows.
 */
package com.galmera.common.pull;

/**
 * 下拉/上拉刷新提示的文字：拉动中、松开即刷新、正在刷新
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
