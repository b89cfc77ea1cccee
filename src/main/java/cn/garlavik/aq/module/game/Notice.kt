package cn.garlavik.aq.module.game

import cn.bmob.v3.BmobObject

/**
 * A notice shown in the move-tree tab's switcher, kept in Bmob. [content] / [contentEn] are the
 * text (Chinese / other languages); [type] and [schema] / [schemaEn] say what a tap opens; notices
 * up to the [version] the user closed last are not loaded again.
 */
class Notice : BmobObject() {

    companion object {
        private const val serialVersionUID = 1L
    }

    var version: Int = 0
    var type: Int = 0
    var content: String? = null
    var contentEn: String? = null
    var schema: String? = null
    var schemaEn: String? = null
}
