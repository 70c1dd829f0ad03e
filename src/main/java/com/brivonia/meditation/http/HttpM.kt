/*
 * Lazily creates one HttpUserService from HttpBase.retrofit on first access and shares it.
 */
package com.brivonia.meditation.http

import com.melrenia.des.common.http.HttpBase

val httpUserService by lazy { HttpBase.retrofit.create(HttpUserService::class.java) }

/**
 * The property's own JVM getter is already named getHttpUserService, so this function needs a
 * different JVM name to avoid a signature clash.
 */
@JvmName("getHttpUserServiceFun")
fun getHttpUserService(): HttpUserService = httpUserService
