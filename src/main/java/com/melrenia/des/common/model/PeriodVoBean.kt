package com.melrenia.des.common.model

class PeriodVoBean
