/*
 * Describes a file by relative and absolute path, size ratio and original size. Only fullFilePath
 * is required; the other five default to null.
 */
package com.cynolix.smart.entiy

data class FileInfo(
        /**
         * 文件相对路径
         */
        private var filePath: String? = null,

        /**
         * 文件绝对路径
         */
        val fullFilePath: String,

        /**
         * 尺寸比例 高度
         */
        val ratioHeight: Int? = null,


        /**
         * 尺寸比例 宽度
         */
        val ratioWidth: Int? = null,

        /**
         * 文件原始 高度
         */
        private var sizeHeight: Int? = null,

        /**
         * 文件原始 宽度
         */
        private var sizeWidth: Int? = null
)
