package com.allaro.datamanager.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//This converter will be use to convert the ArrayList<String> to String

object ListConverter {

    /**
     * Same pattern as ArrayConverter; the result is declared as ArrayList<String>, not List.
     */
    fun fromString(value: String?): ArrayList<String> = Gson().fromJson<ArrayList<String>>(value,
        object : TypeToken<ArrayList<String>>(){}.type
    ) ?: ArrayList()

    fun fromArrayLisr(list: ArrayList<String>?): String = Gson().toJson(list)
}
