/*
 * Declares an empty class with no fields or methods, so it stores nothing.
 */
package com.galmera.modicustomer.modle;

public class OroderData {
}
