/*
 * Declares an empty class with no state, so its instances compare by identity.
 */
package com.cynolix.smart.entiy

class SingleDayStatistics
