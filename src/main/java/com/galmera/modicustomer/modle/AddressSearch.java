package com.galmera.modicustomer.modle;

/**
 * 搜索的地址
 */
public class AddressSearch {

}
