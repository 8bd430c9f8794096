/*
 * Adds a query string to a URL string, keeping the scheme, authority, path and fragment in raw
 * form, and returns the input unchanged ("" for null) when parsing fails.
 */
package es.braratra.ccmawebview

import java.net.URI
import java.net.URISyntaxException

fun String?.appendQuery(appendQuery: String): String? {
    var query: String? = this ?: ""
    var addQuery: String? = appendQuery
    try {
        val oldUri = URI(query)
        // The raw (still escaped) parts are kept, so an escaped '&' or '=' in them stays escaped.
        addQuery = URI(null, null, null, addQuery, null).rawQuery
        // With "b=2", "?a=1#f" becomes "?a=1&b=2#f", while "?a=1&b=2" stays as it is because of
        // the substring test.
        if (oldUri.rawQuery != null) {
            if (!oldUri.rawQuery.contains(addQuery!!)) addQuery = oldUri.rawQuery + "&" + addQuery else addQuery = oldUri.rawQuery
        }
        query = buildString {
            oldUri.scheme?.let { append(it).append(':') }
            oldUri.rawAuthority?.let { append("//").append(it) }
            oldUri.rawPath?.let { append(it) }
            append('?').append(addQuery)
            oldUri.rawFragment?.let { append('#').append(it) }
        }
    } catch (e: URISyntaxException) {
    }

    return query
}
