package com.melrenia.des.common.http

import com.melrenia.des.common.download.MeditationApi
import com.melrenia.des.common.download.MeditationPlayApi

/**
 * The common user service, built on first use from the shared Retrofit. httpUser, userHttp,
 * getHttpUserService() and createUserService() are other names of this one instance.
 */
val httpUserService: CommonApi by lazy { HttpBase.retrofit.create(CommonApi::class.java) }

@JvmName("getHttpUserServiceFun")
fun getHttpUserService(): CommonApi = httpUserService

val httpUser: CommonApi
    get() = httpUserService

val userHttp: CommonApi
    get() = httpUserService

fun createUserService(): CommonApi = httpUserService

val httpMeditationService: MeditationApi by lazy { HttpBase.retrofit.create(MeditationApi::class.java) }

@JvmName("getHttpMeditationServiceFun")
fun getHttpMeditationService(): MeditationApi = httpMeditationService

/**
 * The course (period play) service, under the name its callers spell it with.
 */
val httpMCousreService: MeditationPlayApi by lazy { HttpBase.retrofit.create(MeditationPlayApi::class.java) }

fun getHttpMCourseService(): MeditationPlayApi = httpMCousreService

val httpMqttServiceTalk: MqttImApi by lazy { HttpBase.retrofit.create(MqttImApi::class.java) }

@JvmName("getHttpMqttServiceTalkFun")
fun getHttpMqttServiceTalk(): MqttImApi = httpMqttServiceTalk
