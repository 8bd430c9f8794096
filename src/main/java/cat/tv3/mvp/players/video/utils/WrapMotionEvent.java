package cat.tv3.mvp.players.video.utils;

import android.view.MotionEvent;

/**
 * Thin wrapper over a MotionEvent that gives the pointer coordinates used by the zoom gesture.
 */
public class WrapMotionEvent {

    protected MotionEvent event;

    protected WrapMotionEvent(MotionEvent event) {
        this.event = event;
    }

    public static WrapMotionEvent wrap(MotionEvent event) {
        return new WrapMotionEvent(event);
    }

    public int getAction() {
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public float getX(int pointerIndex) {
        return event.getX(pointerIndex);
    }

    public float getY() {
        return event.getY();
    }

    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
