package com.allaro.datamanager.converters

import jc.j_2
import pc.a_2

//This converter will be use to convert the ArrayList<String> to String

object ListConverter {

    /**
     * Same pattern as ArrayConverter; the result is declared as ArrayList<String>, not List.
     */
    fun fromString(value: String?): ArrayList<String> = j_2().c<ArrayList<String>>(value,
        object : a_2<ArrayList<String>>(){}.type
    )

    fun fromArrayLisr(list: ArrayList<String>?): String = j_2().i(list)
}
