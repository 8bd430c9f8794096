/*
 * Drives a repeating callback every 500 ms on a java.util.Timer background thread. A listener is
 * set first, start() begins the ticks and clear() stops them. Each start() cancels the previous
 * timer and task and builds a fresh Timer, so start() can be called repeatedly. pause() and play()
 * set a flag that isPaused returns.
 */
package cat.tv3.mvp.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUpdater {

    private OnTimeUpdateListener onTimeUpdateListener;

    private boolean timeUpdatePaused = false;
    private Timer currentTimeUpdateTimer = new Timer();
    private TimerTask timeupdateTimerTask;


    public void setOnTimeUpdateListener(OnTimeUpdateListener onTimeUpdateListener) {
        this.onTimeUpdateListener = onTimeUpdateListener;
    }

    public void start() {
        // A cancelled Timer cannot schedule again, so the old one is cancelled here and a new
        // instance is created on the next line.
        clear();
        currentTimeUpdateTimer = new Timer();
        //task
        timeupdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (onTimeUpdateListener != null) onTimeUpdateListener.updateCurrentTime();
            }
        };
        //run the task
        currentTimeUpdateTimer.scheduleAtFixedRate(timeupdateTimerTask, 0, 500);
    }

    public void clear() {
        if (timeupdateTimerTask != null) {
            timeupdateTimerTask.cancel();
        }
        currentTimeUpdateTimer.cancel();
    }

    public boolean isPaused() {
        return timeUpdatePaused;
    }

    public void pause() {
        timeUpdatePaused = true;
    }

    public void play() {
        timeUpdatePaused = false;
    }


    public interface OnTimeUpdateListener {
        void updateCurrentTime();
    }
}
