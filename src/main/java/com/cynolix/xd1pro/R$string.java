/*
 * Declares no string ids; the private constructor leaves an empty, uninstantiable holder.
 */
package com.cynolix.xd1pro;

public final class R$string {
    private R$string() {
    }
}
