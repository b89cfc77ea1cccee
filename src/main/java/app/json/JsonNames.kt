package app.json

import com.google.gson.Gson

/** The shared Gson of [JsonHelper], under the name the remote config readers use */
val gson: Gson
    get() = JsonHelper.converter
