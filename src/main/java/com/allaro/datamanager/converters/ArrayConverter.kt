package com.allaro.datamanager.converters

import jc.j_2
import pc.a_2

//This converter will be use to convert the Array<String> to String

object ArrayConverter {

    fun fromString(value: String?): Array<String> = j_2().c<Array<String>>(value,
        object : a_2<Array<String>>(){}.type)

    fun fromArrayLisr(list: Array<String>?): String = j_2().i(list)
}
