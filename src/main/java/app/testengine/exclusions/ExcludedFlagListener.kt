package app.testengine.exclusions

import bh.y_2
import gi.p_2
import ni.b_2
import uh.a_2
import app.jsr305.c0_2

internal class ExcludedFlagListener(private val flagHolder: y_2) : p_2.c_2 {

    override fun a() {}

    // Sets the holder's flag when the visited annotation is c0_2.b
    override fun b(classId: b_2, context: a_2): p_2.a_2? {
        // Only c0_2.b sets the flag, and nothing here clears it.
        if (classId == c0_2.b) {
            flagHolder.a = true
        }
        // Returns null for every annotation.
        return null
    }
}
