/*
 * Holds the click debounce interval and the regular expressions that WebViewUtils compiles to
 * classify URL paths, with capture groups supplying the content ids.
 */
package es.braratra.ccmawebview

import java.util.regex.Pattern

class LibraryConstants {
    companion object {
        /**
         * Milliseconds, compared with differences of SystemClock.elapsedRealtime in CCMAWebView.
         */
        const val MINIMUM_TIME_BETWEEN_EACH_CLICK = 500

        /**
         * With MULTILINE, $ also matches before a line break, which matters only if a path
         * contains one.
         */
        const val PATTERN_FLAGS: Int = Pattern.MULTILINE

        const val PATTERN_VIDEO: String = ".*/video/([^/]+)[/]?.*$"
        const val PATTERN_AUDIO: String = ".*/audio/([^/]*)/?$"
        const val PATTERN_NEWS: String = ".*/noticia/([^/]*)/?$"
        const val PATTERN_LIVE: String = ".*/directe/([^/]*)/?$"
        const val PATTERN_LIVE_ID_BEFORE: String = ".*/(\\S+)/directe/"
        const val PATTERN_LIVE_OCA: String = ".*/directe/[^/]*/([^/]*)/?.*$"
        const val PATTERN_PROGRAM: String = ".*/fitxa-programa/([0-9]+)[/]?.*$"
        /**
         * "/x/fitxa-programa/seccio/12/34" captures "12" and "34"; PATTERN_PROGRAM needs digits
         * right after its segment, so it does not match this path.
         */
        const val PATTERN_PROGRAM_SECTION: String =
            ".*/fitxa-programa/seccio/([0-9]+)/([0-9]+)[/]?.*$"
        const val PATTERN_PROGRAM_AZ: String = ".*/programes/([^/]*)/?.*$"
        /**
         * The capture group is optional, so "/podcast/" matches with group 1 unset, which
         * getContentId skips.
         */
        const val PATTERN_PODCAST: String = ".*/podcast/([^/]+)?[/]?.*$"
        const val PATTERN_SEARCH: String = ".*/cercador/?.*$"
        const val PATTERN_LOGIN: String = ".*/usuaris/login/?.*$"
        const val PATTERN_LOGIN_NEW: String = ".*/d3ba85fd-fc05-464a-9540-545c63b2fdf5/?.*$"
        const val PATTERN_MOST_SEEN: String = ".*/alacarta/mes-vist/?.*$"
        const val PATTERN_MOST_LISTENED: String = ".*/alacarta/mes-escoltat/?.*$"
        const val PATTERN_PARTICIPATE_USER_CONTENT: String = ".*/continguts-usuari/[^/]*/?.*$"
        const val PATTERN_PARTICIPATE_LIST: String = ".*/llista/[^/]*/?.*$"
        const val PATTERN_PARTICIPATE_PREGUNTA: String = ".*/pregunta/[^/]*/?.*$"
        const val PATTERN_PARTICIPATE_PORRA: String = ".*/porra/[^/]*/?.*$"
        const val PATTERN_PARTICIPATE_INTERACTIVE: String =
            ".*/continguts-usuari/interactiu/[^/]*/?.*$"
        const val PATTERN_PER_MES_TARD: String = ".*/usuaris/per-mes-tard/?.*$"
        const val PATTERN_ENGLISH: String = ".*/fitxa-programa/angles/([0-9]+)[/]?.*$"
    }
}
