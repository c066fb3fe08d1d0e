/*
 * Holds integer ids of array resources; the private constructor blocks instantiation.
 */
package com.cynolix.common;

public final class R$array {
    public static int HealthPlanDescArray = 2130903040;
    public static int error_code_array = 2130903050;
    public static int modeSleepSrc = 2130903064;

    private R$array() {
    }
}
