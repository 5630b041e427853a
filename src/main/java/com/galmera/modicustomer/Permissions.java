/*
 * Holds the JPush message permission string as a nested-class constant.
 */
package com.galmera.modicustomer;

public final class Permissions {

	public static final class JPush {

		public static final String JPUSH_MESSAGE = "com.galmera.modicustomer.permission.JPUSH_MESSAGE";
	}
}
