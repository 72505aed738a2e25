package app.config

object AssetFileReader {
    /**
     * 按文件名读取文件内容，当前未实现，始终返回 null
     * @param name 文件名
     * @return 始终为 null
     */
    fun readAsset(name: String): ByteArray? {
        // Callers must treat null as no asset data.
        return null
    }
}
