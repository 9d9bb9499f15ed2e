package com.allaro.datamanager.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//This converter will be use to convert the Array<String> to String

object ArrayConverter {

    fun fromString(value: String?): Array<String> = Gson().fromJson<Array<String>>(value,
        object : TypeToken<Array<String>>(){}.type) ?: emptyArray()

    fun fromArrayLisr(list: Array<String>?): String = Gson().toJson(list)
}
