package com.melrenia.des.common.model

import java.io.Serializable

class AgreetBean : Serializable
