/*
 * A list of DeskMode whose overrides all call the ArrayList behavior directly. Lookup and removal
 * therefore match by DeskMode.equals, not by reference.
 */
package com.cynolix.smart.entiy

class DeskModeList : ArrayList<DeskMode>(){


    override fun contains(element: DeskMode): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DeskMode): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DeskMode): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument and returns false when no element
     * matches.
     */
    override fun remove(element: DeskMode): Boolean {
        return super.remove(element)
    }
}
