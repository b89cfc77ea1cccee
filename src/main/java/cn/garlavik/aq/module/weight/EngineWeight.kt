/*
 * A Bmob-backed record for an engine weight, holding descriptive fields, a url and a version.
 * Equality, hashing and the local file names are all built from name, source and blocks. A weight
 * is cached once its ".gz" file exists under StorageDirs.directoryFor(8).
 */
package cn.garlavik.aq.module.weight

import app.main.StorageDirs
import cn.bmob.v3.BmobObject
import java.io.File

open class EngineWeight : BmobObject() {

    companion object {
        private const val serialVersionUID = 42L
    }

    var name: String? = null

    var source: String? = null

    var description: String? = null

    var descriptionEn: String? = null

    var url: String? = null

    var blocks: String? = null

    var homepage: String? = null

    var version: Int = 0

    var hardware: String? = null

    override fun toString(): String {
        return "EngineWeight(name=$name, source=$source, description=$description, descriptionEn=$descriptionEn, url=$url, blocks=$blocks, homepage=$homepage, version=$version, hardware=$hardware)"
    }

    /**
     * Only name, source and blocks are compared, so records that differ in version, url or
     * descriptions are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EngineWeight

        if (name != other.name) return false
        if (source != other.source) return false
        if (blocks != other.blocks) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with 0 for a null field, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (blocks?.hashCode() ?: 0)
        return result
    }

    /**
     * The string template writes a null field as "null". For example, source "s", name "n" and
     * blocks "20" give "Weight-s-n-20.tmp" after the directory.
     */
    val downloadingPath: String
        get() = StorageDirs.directoryFor(8) + "Weight-" + source + "-" + name + "-" + blocks + ".tmp"
    val targetPath: String
        get() = StorageDirs.directoryFor(8) + "Weight-" + source + "-" + name + "-" + blocks + ".gz"
    /**
     * Checks only that the ".gz" file exists, not its size or version.
     */
    val isCached: Boolean
        get() = File(targetPath).exists()
}
