package interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each request on unchanged: HttpBase's header interceptor already adds the device and app
 * headers. context is kept for the caller that passes it.
 */
class OkhttpHeaderInfoInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
