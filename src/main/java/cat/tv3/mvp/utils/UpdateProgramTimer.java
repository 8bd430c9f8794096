/*
 * Schedules a repeating updateLiveProgram callback on a java.util.Timer thread, first after the
 * given delay and then at that same period. clear() cancels and purges the timer and replaces it
 * with a new one, which lets start() be used again afterwards, since a cancelled Timer rejects new
 * tasks. pause() and play() set a flag that isPaused returns.
 */
package cat.tv3.mvp.utils;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateProgramTimer {

    private OnUpdateProgramListener onUpdateProgramListener;

    private boolean timeUpdatePaused = false;
    private Timer currentTimeUpdateTimer = new Timer();
    private TimerTask timeupdateTimerTask;


    public void setOnUpdateProgramListener(OnUpdateProgramListener onUpdateProgramListener) {
        this.onUpdateProgramListener = onUpdateProgramListener;
    }

    /**
     * mSeconds is both the initial delay and the period, in milliseconds as Timer expects; e.g.
     * 60000 waits a minute and then fires every minute. A zero or negative value makes Timer
     * throw.
     */
    public void start(long mSeconds) {
        //task
        timeupdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (onUpdateProgramListener != null) onUpdateProgramListener.updateLiveProgram();
            }
        };
        //run the task
        currentTimeUpdateTimer.scheduleAtFixedRate(timeupdateTimerTask, mSeconds, mSeconds);
    }

    public void clear() {
        if (currentTimeUpdateTimer != null) {
            currentTimeUpdateTimer.cancel();
            currentTimeUpdateTimer.purge();
            currentTimeUpdateTimer = new Timer();
        }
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


    public interface OnUpdateProgramListener {
        void updateLiveProgram();
    }
}
