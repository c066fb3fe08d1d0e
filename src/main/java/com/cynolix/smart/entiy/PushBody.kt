/*
 * Declares PushBody, an empty class with no fields or members.
 */
package com.cynolix.smart.entiy

class PushBody
