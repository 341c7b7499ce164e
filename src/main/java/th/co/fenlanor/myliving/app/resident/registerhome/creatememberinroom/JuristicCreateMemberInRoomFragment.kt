package th.co.fenlanor.myliving.app.resident.registerhome.creatememberinroom

/**
 * "a/b/c.jpg" gives "c.jpg"; without a slash, index is -1 + 1 = 0, so the whole string returns.
 */
private fun String.getFileName(): String {
    val fileNameIndex = this.lastIndexOf('/')+1
    return this.substring(fileNameIndex, this.length)
}
