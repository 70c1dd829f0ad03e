/*
 * Builds the TLS socket factory and hostname verifier that HttpBase installs when its spf flags
 * ask for them. The factory's single trust manager, TrustAllManager, hands every client and server
 * check and the accepted-issuer list to the platform default X509 trust manager. The verifier
 * passes to the default HttpsURLConnection verifier after rejecting a null host or session.
 */
package com.melrenia.des.common.http

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import java.security.cert.X509Certificate

object SslUtil {
    fun createSslSocketFactory(): SSLSocketFactory {
        try {
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(
                null,
                createTrustManagers(),
                SecureRandom()
            )
            return sslContext.getSocketFactory()
        } catch (e: Exception) {
            // Any failure in getting or initialising the context surfaces as a RuntimeException
            // that wraps the cause.
            throw RuntimeException(e)
        }
    }

    fun createTrustManagers(): Array<TrustManager> {
        return arrayOf<TrustManager>(TrustAllManager())
    }

    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }


      fun getHostnameVerifier(): HostnameVerifier {
          return HostnameVerifier { hostname, session ->
              verifyHostname(hostname, session)
          }
    }

    class TrustAllManager : X509TrustManager {
        /**
         * Created on first use. Initialising with a null KeyStore makes the factory use the system
         * default trust store, and first() throws if the factory yields no X509TrustManager.
         */
        private val platformTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        override fun checkServerTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
            // Throws the platform's CertificateException when the chain is not trusted, which
            // fails the handshake.
            platformTrustManager.checkServerTrusted(chain, authType)
        }

        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String
        ) {
            platformTrustManager.checkClientTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return platformTrustManager.acceptedIssuers
        }
    }
}
