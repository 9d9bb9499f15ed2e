package api.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** The class behind a (possibly generic) type, e.g. ApiCallState for ApiCallState<List<X>>. */
fun rawTypeOf(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> rawTypeOf(type.rawType)
    is WildcardType -> rawTypeOf(type.upperBounds[0])
    is GenericArrayType -> java.lang.reflect.Array.newInstance(rawTypeOf(type.genericComponentType), 0).javaClass
    else -> Any::class.java
}

/** The first type argument of a generic type (upper bound for a wildcard), or null. */
fun typeArgumentOf(type: Type): Type? =
    (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()?.let { if (it is WildcardType) it.upperBounds[0] else it }
