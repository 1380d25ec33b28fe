/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ralsavan.country.jpush;

public class MyReceiver {
}
