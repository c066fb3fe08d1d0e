/*
 * Declares Data, an empty class with no members, so equality is identity-based.
 */
package com.cynolix.smart.entity

class Data
