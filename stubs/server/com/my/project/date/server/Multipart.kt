// Stand-in for the app's servers (its API, the logs endpoint, the bot endpoint = a language-model
// service, the SMS sign-in service and the attribution tracker); it is not a rebuild of them.
// This file: reading a multipart/form-data body (RFC 7578), as the API's photo upload receives it.
package com.my.project.date.server

internal object Multipart {

    class Part(
        val name: String?,
        val fileName: String?,
        val contentType: String?,
        val bytes: ByteArray,
    )

    private val boundaryParam = Regex("(?i)(?:^|;)\\s*boundary=(\"([^\"]*)\"|[^;\\s]+)")
    private val nameParam = Regex("(?i)(?:^|;)\\s*name=\"([^\"]*)\"")
    private val fileNameParam = Regex("(?i)(?:^|;)\\s*filename=\"([^\"]*)\"")

    /** The boundary of a multipart Content-Type header, or null when it is not multipart. */
    fun boundaryOf(contentType: String): String? {
        if (!contentType.trim().startsWith("multipart/", ignoreCase = true)) return null
        val match = boundaryParam.find(contentType) ?: return null
        return match.groupValues[2].ifEmpty { match.groupValues[1] }.takeIf { it.isNotEmpty() }
    }

    fun parse(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val nextDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
        val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var position = indexOf(body, delimiter, 0)
        if (position < 0) return parts
        position += delimiter.size
        while (position + 1 < body.size) {
            // "--" right after a delimiter closes the body.
            if (body[position] == '-'.code.toByte() && body[position + 1] == '-'.code.toByte()) break
            // The rest of the delimiter line (transport padding, then CRLF).
            val lineEnd = indexOf(body, "\r\n".toByteArray(Charsets.ISO_8859_1), position)
            if (lineEnd < 0) break
            val headersStart = lineEnd + 2
            val contentStart: Int
            val headerLines: List<String>
            if (body.startsWith("\r\n", headersStart)) {
                // No headers at all.
                headerLines = emptyList()
                contentStart = headersStart + 2
            } else {
                val headersEnd = indexOf(body, headerEnd, headersStart)
                if (headersEnd < 0) break
                headerLines = String(body, headersStart, headersEnd - headersStart, Charsets.ISO_8859_1).split("\r\n")
                contentStart = headersEnd + 4
            }
            val contentEnd = indexOf(body, nextDelimiter, contentStart)
            if (contentEnd < 0) break
            val headers = headerLines.mapNotNull { line ->
                val colon = line.indexOf(':')
                if (colon <= 0) null else line.substring(0, colon).trim().lowercase() to line.substring(colon + 1).trim()
            }.toMap()
            val disposition = headers["content-disposition"].orEmpty()
            parts += Part(
                name = nameParam.find(disposition)?.groupValues?.get(1),
                fileName = fileNameParam.find(disposition)?.groupValues?.get(1),
                contentType = headers["content-type"],
                bytes = body.copyOfRange(contentStart, contentEnd),
            )
            position = contentEnd + nextDelimiter.size
        }
        return parts
    }

    private fun ByteArray.startsWith(prefix: String, at: Int): Boolean {
        val bytes = prefix.toByteArray(Charsets.ISO_8859_1)
        if (at + bytes.size > size) return false
        return bytes.indices.all { this[at + it] == bytes[it] }
    }

    private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        if (needle.isEmpty()) return from
        var i = from
        val last = haystack.size - needle.size
        while (i <= last) {
            var j = 0
            while (j < needle.size && haystack[i + j] == needle[j]) j++
            if (j == needle.size) return i
            i++
        }
        return -1
    }
}
