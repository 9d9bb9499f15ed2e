/*
 * Builds the reflective type ApiResponse<T> from one argument T, with no owner type, for the
 * adapter factory.
 */
package api.response

import app.apiresponse.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseType(
    private val typeArgument: Type
) : ParameterizedType {

    private val _rawType: Type = ApiResponse::class.java
    override fun getActualTypeArguments(): Array<out Type> {
        return arrayOf(typeArgument)
    }

    override fun getRawType(): Type = _rawType
    override fun getOwnerType(): Type? = null
}
