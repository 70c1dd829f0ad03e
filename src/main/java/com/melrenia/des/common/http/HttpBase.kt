/*
 * Builds the shared Gson and the Retrofit and OkHttp stack the API interfaces run on, and works
 * out the entry (channel) name sent with requests. A request first gets query parameters from the
 * auth interceptor, then has its headers rewritten, is logged, passes OkhttpHeaderInfoInterceptor,
 * and last meets the token interceptor, which may answer it locally. The interceptors read tokens
 * and the entry from AppPrefs on every request, so saved changes apply without rebuilding the
 * client. The retrofit property is built once, while createRetrofit makes a new one on each call.
 */
package com.melrenia.des.common.http

import com.google.gson.annotations.Expose
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import android.os.Build
import android.util.Log
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.AppPrefs
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getClipboardFirstString
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toJson
import interceptor.OkhttpHeaderInfoInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object HttpBase {


    /**
     * Built on first read. Both int and Integer are registered with StringToIntegerAdapter, so
     * primitive and boxed fields both go through it.
     */
    private val gsonLazy = lazy {
        // The first strategy skips fields whose Expose annotation has serialize false. The second
        // skips those with deserialize false. Fields without the annotation are never skipped.
        GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return f.getAnnotation(Expose::class.java)?.serialize?.not() ?: false
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return false
            }
        })
            .addDeserializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    return f?.getAnnotation(Expose::class.java)?.deserialize?.not() ?: false
                }

                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            })
            .registerTypeAdapter(Int::class.java, StringToIntegerAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, StringToIntegerAdapter())
            .create()
    }
    val gson: Gson
        get() = gsonLazy.value

    /**
     * resolveEntry treats the unKown placeholder the same as no saved entry, so the placeholder
     * gets overwritten there.
     */
    val entryName: String
        get() {
            val entry = AppPrefs.readPref(AppPrefs.entryKey)
            return if (entry.isNullOrEmpty()) "unKown" else entry
        }

    // 剪贴板中没有入口时用渠道名；已保存过有效入口时用保存的，否则保存剪贴板中的入口
    fun resolveEntry(isClear: Boolean): String? {
        var entry = BaseApplication.instance.getClipboardFirstString(Constants.ticketEntry, isClear)
        val channelName = SystemUtil.getChannelName()
        LogUtils.logd("getEntry appEntry()1=$entry  channel=$channelName")

        // Example: a clipboard entry abc with a saved entry xyz returns xyz and writes nothing;
        // with nothing saved, or unKown saved, abc is written and returned. Null comes back only
        // when the clipboard gives nothing and the channel name is null.
        return if (entry.isNullOrEmpty()) {
            channelName//简单的判断途径
        } else {
            //读取内存中的entry
            val entryStr = AppPrefs.readPref(AppPrefs.entryKey)
           if (entryStr.isNullOrEmpty() || entryStr == "unKown") {
                AppPrefs.writePref(entry, AppPrefs.entryKey)
            } else {
               entry = entryStr
           }
             entry
        }
    }

    /**
     * Scalars is added before Gson, so String and primitive bodies are handled as raw text and any
     * other type falls through to Gson.
     */
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(ApiH5.host)
            .client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
    val retrofit: Retrofit
        get() = retrofitLazy.value

    /**
     * Unlike retrofit, each call builds a new Retrofit and a new OkHttpClient, each with its own
     * Cache object over the same directory.
     */
    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ApiH5.host)
            .client(createOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * All three timeouts are in milliseconds, so 50000 gives 50 seconds.
     */
    private val readTimeout = 50000
   private val connectTimeout = 50000
   private val writeTimeout = 50000
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val addInterceptor = HttpLoggingInterceptor()
        // Requests and answers reach the device log only with the app's debug switch on.
        addInterceptor!!.setLevel(if (ApiH5.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        val cacheFile = File(Constants.zbaseCacheDir)
        // 50L * 1024 * 1024 is 52,428,800 bytes, a 50 MiB response cache.
        val cache = Cache(cacheFile, 50L * 1024 * 1024)
        // Application interceptors run in the order they are added. The token interceptor
        // therefore sees the request last, after its query parameters and headers are set, and its
        // local reply still passes back through the logger.
        var clientBuilder = builder
                .addInterceptor(createAuthInterceptor())
                .addInterceptor(createHeaderInterceptor())
                .addInterceptor(addInterceptor)
                .addInterceptor(OkhttpHeaderInfoInterceptor(BaseApplication.instance))
                .addInterceptor(createTokenInterceptor())
                .cache(cache)//添加缓存
                .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)

        var isBanCa = spf.getBoolean("spf_sll_CA", false)
        val isUserBanCa = spf.getBoolean("spf_sll_CA_NAME", false)
        Log.e("configClient", "初始化 是否绕开证书：" + "isBanCa=$isBanCa isUser=$isUserBanCa")
        // Either flag swaps in SslUtil's socket factory and hostname verifier. If SslUtil throws,
        // the exception is dropped and the builder keeps its default TLS setup.
        if (isBanCa || isUserBanCa) {
            try {
                clientBuilder = clientBuilder.sslSocketFactory(SslUtil.createSslSocketFactory())//使用系统证书校验
                    .hostnameVerifier(SslUtil.getHostnameVerifier())
            } catch (e: Exception) {
            }
        }



        return clientBuilder.build()
    }

    fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()

                            // Rebuilds the request with its own method and body so that its
                            // headers can be replaced.
                            val source = request.newBuilder().method(request.method(), request.body())
            val appName = entryName
            // Removing first means the app's User-Agent and session Cookie replace any value the
            // caller set, instead of being added beside it.
            source.removeHeader("User-Agent")
            source.removeHeader("Cookie")
            source.addHeader("User-Agent", Constants.userAgent)
                .addHeader("device", "Android")
                .addHeader("phone_realase", Build.VERSION.RELEASE)
                .addHeader("phone_sdk", "" + Build.VERSION.SDK_INT)
                .addHeader("phone_version", Build.MODEL)
                .addHeader("phone_soft_produce", Build.BRAND)
                .addHeader("version_code", "" + ARouterUtil.getVersionCode())
                .addHeader("appVersion", "" + ARouterUtil.getVersionName())
                .addHeader("channelName", "" + appName)
                // The session cookie carries the auth token, the same one the token interceptor
                // checks; appToken in the query uses a different key.
                source
                    .addHeader("Cookie", "kjxl_session=" + AppPrefs.readPref(AppPrefs.authTokenKey))


            chain.proceed(source.build())

        }
    }

    fun createAuthInterceptor(): Interceptor {
        return  Interceptor { chain ->
            val request = chain.request()
            val builder = request.url()
                        val urlBuilder = builder.newBuilder()
            // addQueryParameter appends, so a caller's own channelId, entry or appToken stays and
            // a second copy is added. api_requester is Constants.ua followed by _android_app.
            urlBuilder.addQueryParameter("channelId", Constants.channelId)
                    .addQueryParameter("entry", entryName)
                    .addQueryParameter("appToken", AppPrefs.readPref(AppPrefs.tokenKey))
                    .addQueryParameter("api_requester", "" + "${Constants.ua}_android_app")
                        chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
        }
    }

    fun createTokenInterceptor(): Interceptor {
        return Interceptor { chain ->
            val token = AppPrefs.readPref(AppPrefs.authTokenKey)

            // With a token saved, every request passes through untouched.
            if (token.isNullOrEmpty()) {
                val url = chain.request().url()
                // Both the encoded and the decoded path are checked, and any path containing
                // user/refreshToken goes through, as used by refreshAuthToken and getAuthToken.
                val path = url.encodedPath()
                val pathUrl = url.url().path
                url.url().host
                Log.e("SplashActivity", "getAuthToken 2 pathurl=$pathUrl  path=$path")
                // 没有authToken时，只放行刷新token的请求
                if (!pathUrl.contains("user/refreshToken") && !path.contains("user/refreshToken")) {
                    val baseResult = BaseResult<Any>()
                    baseResult.code = "988"
                    baseResult.message = "未初始化authToken"
                    val message = baseResult.toJson()
                    // Answers locally without touching the network. The reply is a 200 whose body
                    // is BaseResult JSON with code 988, so callers parse it like a server reply
                    // and can branch on that code.
                    return@Interceptor Response.Builder()
                            .code(200)
                            .body(ResponseBody.create(MediaType.parse("application/json"), message))
                            .message(message)
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .build()
                }
                Log.e("SplashActivity", "getAuthToken 3 ")
                chain.proceed(chain.request())
            } else {
                chain.proceed(chain.request())
            }
        }

    }

    /** Other forms: the gson getter as a function, and the channel (entry) name reported to the SDKs. */
    @JvmName("gsonOf")
    fun getGson(): Gson = gson
    /**
     * getChannel passes isClear through and can return null; the channel property never clears and
     * turns null into an empty string.
     */
    fun getChannel(isClear: Boolean): String? = resolveEntry(isClear)
    val channel: String
        get() = resolveEntry(false).orEmpty()
}
