package app.main

import cn.bmob.v3.BmobQuery

suspend fun redeemCdkey(
    cdKey: String, reqReset: Boolean, onSuccess: () -> Unit, onFailure: () -> Unit
) {
    val result = resetCode(cdKey, reqReset)
    if ("200" == result) {
        val bmobQuery = BmobQuery<Post>()
        bmobQuery.addWhereEqualTo("cdkey", cdKey)
        bmobQuery.findObjects(RedeemFindListener())
        onSuccess.invoke()
    } else {
        onFailure.invoke()
    }
}
