/*
 * Callbacks for resetting or ending the timer selector.
 */
package cat.ccma.tv3.view.fragment

interface ReloadListener {
    fun finishTimer()
    fun reloadTimer()
}
