package com.melrenia.des.common.model

class TaskPlayBean {
    var isStop: Boolean = false
}
