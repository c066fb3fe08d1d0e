/*
 * Holds the int resource ids of five array resources as public static non-final fields; the
 * private constructor prevents instances.
 */
package com.cynolix.xd1pro;

public final class R$array {
    public static int desk_error_code_array = 2130903046;
    public static int error_solve_array = 2130903051;
    public static int error_title_array = 2130903052;
    public static int xd1_height_imgIds = 2130903104;
    public static int xd1_height_selected_imgIds = 2130903105;

    private R$array() {
    }
}
