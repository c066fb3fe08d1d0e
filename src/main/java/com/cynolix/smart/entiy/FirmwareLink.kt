/*
 * Holds a link with its md5, module, size and version. Every setter is private, so outside code
 * can read these fields but not assign them, and md5 has no public getter at all. Equality,
 * hashing and the text form all cover the same five fields.
 */
package com.cynolix.smart.entiy

class FirmwareLink {
    var link: String? = null
        get() = field
        private set

    private var md5: String? = null

    var module: String? = null
        get() = field
        private set

    var size: Int? = null
        get() = field
        private set

    var version: String? = null
        get() = field
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareLink) return false

        if (link != other.link) return false
        if (md5 != other.md5) return false
        if (module != other.module) return false
        if (size != other.size) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so an instance with all five fields null hashes to 0.
        var result = link?.hashCode() ?: 0
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + (module?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirmwareLink(link=$link, md5=$md5, module=$module, size=$size, version=$version)"
    }
}
