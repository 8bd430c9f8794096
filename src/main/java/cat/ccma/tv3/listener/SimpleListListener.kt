/*
 * Callback that receives the position of a clicked list item.
 */
package cat.ccma.tv3.listener

interface SimpleListListener {
    fun onPositionClicked(position: Int)
}
