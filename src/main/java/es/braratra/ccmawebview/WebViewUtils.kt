/*
 * Compiles 22 path patterns on every call and pairs each fresh Matcher, already bound to the path,
 * with the content type it signals. Several patterns share a type, such as the three LIVE entries
 * and the five PARTICIPATE entries. The map keeps insertion order, which CCMAWebView relies on:
 * getContentType takes the first full match, and getContentId gathers groups from every partial
 * match in that order. Matchers carry match state, so each caller asks for its own map instead of
 * reusing one.
 */
package es.braratra.ccmawebview

import es.braratra.ccmawebview.enums.WebViewContent

import java.util.regex.Matcher
import java.util.regex.Pattern

class WebViewUtils {
    /**
     * Matcher does not override equals, so every matcher is a separate key even when two share a
     * type.
     */
    fun getMatcherList(path: String): Map<Matcher, WebViewContent> {
        // Nothing is cached, so each call compiles all patterns again.
        val videoMatcher = Pattern.compile(LibraryConstants.PATTERN_VIDEO, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val audioMatcher = Pattern.compile(LibraryConstants.PATTERN_AUDIO, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val newsMatcher = Pattern.compile(LibraryConstants.PATTERN_NEWS, LibraryConstants.PATTERN_FLAGS).matcher(path)
        // liveMatcher uses PATTERN_LIVE_ID_BEFORE, which fully matches only paths ending in
        // "/directe/" but finds a match in any path that contains that segment.
        val liveMatcher = Pattern.compile(LibraryConstants.PATTERN_LIVE_ID_BEFORE, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val liveOcaMatcher = Pattern.compile(LibraryConstants.PATTERN_LIVE, LibraryConstants.PATTERN_FLAGS).matcher(path)
        // PATTERN_LIVE_OCA captures the segment after the one following "/directe/", so
        // "/directe/a/b" gives "b", a path that PATTERN_LIVE does not match.
        val liveOcaOcaMatcher = Pattern.compile(LibraryConstants.PATTERN_LIVE_OCA, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val programMatcher = Pattern.compile(LibraryConstants.PATTERN_PROGRAM, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val programSectionMatcher = Pattern.compile(LibraryConstants.PATTERN_PROGRAM_SECTION, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val programAZMatcher = Pattern.compile(LibraryConstants.PATTERN_PROGRAM_AZ, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val podcastMatcher = Pattern.compile(LibraryConstants.PATTERN_PODCAST, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val searchMatcher = Pattern.compile(LibraryConstants.PATTERN_SEARCH, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val loginMatcher = Pattern.compile(LibraryConstants.PATTERN_LOGIN, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val loginNewMatcher = Pattern.compile(LibraryConstants.PATTERN_LOGIN_NEW, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val mostSeenMatcher = Pattern.compile(LibraryConstants.PATTERN_MOST_SEEN, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val mostListenedMatcher = Pattern.compile(LibraryConstants.PATTERN_MOST_LISTENED, LibraryConstants.PATTERN_FLAGS).matcher(path)
        // This pattern also covers every interactive path, so two PARTICIPATE entries match there.
        val participateContentMatcher = Pattern.compile(LibraryConstants.PATTERN_PARTICIPATE_USER_CONTENT, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val participateListMatcher = Pattern.compile(LibraryConstants.PATTERN_PARTICIPATE_LIST, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val participatePreguntaMatcher = Pattern.compile(LibraryConstants.PATTERN_PARTICIPATE_PREGUNTA, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val participatePorraMatcher = Pattern.compile(LibraryConstants.PATTERN_PARTICIPATE_PORRA, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val participateInteractiveMatcher = Pattern.compile(LibraryConstants.PATTERN_PARTICIPATE_INTERACTIVE, LibraryConstants.PATTERN_FLAGS).matcher(path)
        val perMesTardMatcher = Pattern.compile(LibraryConstants.PATTERN_PER_MES_TARD, LibraryConstants.PATTERN_FLAGS).matcher(path)
        // The pattern needs digits right after "/fitxa-programa/angles/", so
        // "/fitxa-programa/angles/7" captures "7".
        val englishMatcher = Pattern.compile(LibraryConstants.PATTERN_ENGLISH, LibraryConstants.PATTERN_FLAGS).matcher(path)

        // Order matters only when several types match: "/programes/x/video/9" fully matches both
        // the video and PROGRAM_AZ patterns, and VIDEO wins because it comes first.
        return mapOf(
                videoMatcher to WebViewContent.VIDEO,
                audioMatcher to WebViewContent.AUDIO,
                newsMatcher to WebViewContent.NEWS,
                liveMatcher to WebViewContent.LIVE,
                liveOcaMatcher to WebViewContent.LIVE,
                liveOcaOcaMatcher to WebViewContent.LIVE,
                programMatcher to WebViewContent.PROGRAM,
                programSectionMatcher to WebViewContent.PROGRAM_SECTION,
                programAZMatcher to WebViewContent.PROGRAM_AZ,
                podcastMatcher to WebViewContent.PODCAST,
                searchMatcher to WebViewContent.SEARCH,
                loginMatcher to WebViewContent.LOGIN,
                loginNewMatcher to WebViewContent.LOGIN,
                mostSeenMatcher to WebViewContent.MOST_SEEN,
                mostListenedMatcher to WebViewContent.MOST_LISTENED,
                participateContentMatcher to WebViewContent.PARTICIPATE,
                participateListMatcher to WebViewContent.PARTICIPATE,
                participatePreguntaMatcher to WebViewContent.PARTICIPATE,
                participatePorraMatcher to WebViewContent.PARTICIPATE,
                participateInteractiveMatcher to WebViewContent.PARTICIPATE,
                perMesTardMatcher to WebViewContent.PER_MES_TARD,
                englishMatcher to WebViewContent.ENGLISH
        )
    }
}
