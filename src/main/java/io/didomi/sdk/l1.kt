/*
 * A LinearLayout that gets its children through l5.a when constructed, then in a fills child views
 * c and b with a k1's text.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class l1 constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val a = l5.a(LayoutInflater.from(context), this, true)

    fun a(
            dataCategoryDisplay: k1,
            theme: vg
    ) {
        // The accessors cross: c shows b() and b shows a(), and each call overwrites both.
        a.c.apply {
            xg.a(this, theme)
            text = dataCategoryDisplay.b()
        }
        a.b.apply {
            xg.a(this, theme)
            text = dataCategoryDisplay.a()
        }
    }
}
