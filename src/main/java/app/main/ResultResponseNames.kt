package app.main

import cn.garlavik.aq.response.ResultResponse

// The activation server's answer as ApiCloud reads it: its code is the message the callers return
fun ResultResponse.message(): String? = code

fun ResultResponse.data(): String? = data
