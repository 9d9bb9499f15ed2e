/*
 * Holds a fixed set of class ids built from d0_2 names, plus one id kept apart.
 */
package app.testengine.exclusions

import ni.b_2
import app.jsr305.d0_2

internal object ExclusionRegistry {

    val excludedClassIds = mutableSetOf<b_2>().apply {
        listOf(d0_2.a, d0_2.h, d0_2.i, d0_2.c, d0_2.d, d0_2.f).forEach { className ->
            add(b_2.l(className))
        }
    }
    val ignoredClassId=b_2.l(d0_2.g)
}
