/*
 * Feature check that unconditionally reports enabled, since isEnabled takes no input and returns
 * true.
 */
package com.qq.gdt.action.flag;

public class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
