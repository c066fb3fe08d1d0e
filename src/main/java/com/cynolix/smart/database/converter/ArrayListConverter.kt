/*
 * Declares an empty class with no members, converters or state.
 */
package com.cynolix.smart.database.converter

class ArrayListConverter {
}
