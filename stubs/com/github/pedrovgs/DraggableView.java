/*
 * Stand-in for com.github.pedrovgs.DraggableView (draggablepanel).
 * Why: the served AAR (1.9) is built on the old support library (android.support.v4 ViewDragHelper,
 * fragments) and nineoldandroids, which do not go with the androidx libraries the app uses. The
 * app only finds the view in its layout and keeps it; it calls none of its methods, so this is a
 * plain RelativeLayout that holds the player views the layout puts in it.
 */
package com.github.pedrovgs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DraggableView extends RelativeLayout {

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
