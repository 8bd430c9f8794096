package es.braratra.ccmawebview

import java.net.URI
import java.net.URISyntaxException

/**
 * Appending is skipped when the existing query already contains the text as a substring. A null
 * receiver counts as "", and unparseable input comes back unchanged.
 */
fun String?.appendQuery(appendQuery: String): String? {
    var query: String? = this ?: ""
    var addQuery: String? = appendQuery
    try {
        val oldUri = URI(query)
        if (oldUri.query != null) {
            if (!oldUri.query.contains(addQuery!!)) addQuery = oldUri.query + "&" + addQuery else addQuery = oldUri.query
        }
        val newUri = URI(oldUri.scheme, oldUri.authority, oldUri.path, addQuery, oldUri.fragment)
        query = newUri.toString()
    } catch (e: URISyntaxException) {
    }

    return query
}
