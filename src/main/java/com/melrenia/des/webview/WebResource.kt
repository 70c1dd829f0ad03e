package com.melrenia.des.webview

import java.io.File

/**
 * A cached answer: the file holding the body and its MIME type.
 */
class WebResource(val file: File, val mimeType: String, val encoding: String?)
