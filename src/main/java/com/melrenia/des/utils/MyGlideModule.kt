/*
 * Configures Glide's app-wide components. When either of two stored boolean preferences is set,
 * every GlideUrl-to-stream load is routed through an OkHttp client built with SslUtil's socket
 * factory and hostname verifier. Otherwise Glide keeps its default network loader. Glide modules
 * declared in the manifest are not parsed.
 */
package com.melrenia.des.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.melrenia.des.common.http.SslUtil
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * GlideModule
 *
 */
class MyGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        //支持https全局
        val isBanCa = getSpf().getBoolean("spf_sll_CA", false)
        val isUser = getSpf().getBoolean("spf_sll_CA_NAME", false)
        Log.e("registerComponents", "初始化 是否绕开证书：isBanCa=$isBanCa isUser=$isUser")
        if (isBanCa || isUser) {
            try {
                val builder = OkHttpClient().newBuilder()
                // Timeouts are a 15 s connect and a 60 s read (60*1000 ms), and connection
                // failures are retried.
                val okHttpClient =
                    builder.retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS).readTimeout(60*1000L, TimeUnit.MILLISECONDS)
                        .sslSocketFactory(SslUtil.createSslSocketFactory())
                        .hostnameVerifier(SslUtil.getHostnameVerifier())
                        .build()
                // replace removes every loader registered for GlideUrl to InputStream and installs
                // this one. Any exception while building the client leaves Glide's default loader
                // in place.
                registry.replace(
                    GlideUrl::class.java, InputStream::class.java,
                    OkHttpUrlLoader.Factory(okHttpClient)
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

}
