package interceptor

import android.content.Context
import ck.e0_2
import ck.u_2
import hk.f_2

class RequestInterceptor(context: Context):u_2{

    /**
     * Forwards the chain's request unchanged and returns its response.
     */
    override fun a(chain: f_2): e0_2 {
        val originalRequest = chain.e

        return chain.b(originalRequest)
    }
}
