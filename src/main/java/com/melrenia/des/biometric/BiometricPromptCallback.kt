/*
 * Turns BiometricPrompt's three callbacks into one onResult call, and the arguments tell the
 * outcomes apart: success passes only the result, an error passes its message and code, and a
 * failed attempt passes only the fixed code 502.
 */
package com.melrenia.des.biometric

import androidx.biometric.BiometricPrompt

import com.melrenia.des.utils.LogUtils

class BiometricPromptCallback : BiometricPrompt.AuthenticationCallback() {
    /**
     * Must be assigned before the prompt starts, because a callback that arrives while it is unset
     * throws.
     */
    lateinit var onResult: (BiometricPrompt.AuthenticationResult?, String?, Int?) -> Unit

    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errCode, errString)
        LogUtils.logd("BiometricPromptUtilserrCode is $errCode and errString is: $errString")
        onResult(null, errString.toString(), errCode)
    }

    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        LogUtils.logd("BiometricPromptUtilsBiometric authentication failed for unknown reason.")
        // A rejected biometric does not end the prompt, so this callback can fire several times
        // during one prompt.
        onResult(null, null, 502)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        LogUtils.logd("BiometricPromptUtilsAuthentication was successful")
        onResult(result, null, null)
    }
}
