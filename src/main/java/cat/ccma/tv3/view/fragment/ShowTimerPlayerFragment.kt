/*
 * Shows a full-screen dialog that counts down to a finish time saved through SharedPrefsHelper,
 * and stops the activity's channel when that time passes. Opening the view fills the label once
 * and starts a one-second interval. One subscriber refreshes the label on each tick. A second
 * subscriber, started only while the saved started flag is false, acts when time runs out. Both
 * subscribers stop themselves once the saved time is cleared, but only the label subscription is
 * cancelled with the view.
 */
package cat.ccma.tv3.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cat.ccma.tv3.R
import cat.ccma.tv3.domain.interactor.DefaultSubscriber
import cat.ccma.tv3.utils.SharedPrefsHelper
import cat.ccma.tv3.view.activities.BaseActivity
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.schedulers.TimeInterval

class ShowTimerPlayerFragment : DialogFragment(R.layout.fragment_show_timer_player) {

    /**
     * Computed once, on first use. It holds the saved finish time if one exists, otherwise the
     * current moment, so with nothing saved the label shows no time left. Later changes to the
     * saved value are not seen by this instance.
     */
    private val finishDate: Calendar by lazy {
        calculateFinishDate()
    }

    /**
     * Looked up on first access, so these must not be read before the view exists; setOnClicks
     * first reads them from onViewCreated.
     */
    private val btnDeactivate: Button? by lazy {
        view?.findViewById(R.id.fragment_show_timer_player__button__deactivate)
    }
    private val btnClose: ImageView? by lazy {
        view?.findViewById(R.id.fragment_show_timer_player__image__close)
    }

    /**
     * Set only through newInstance and used only if present.
     */
    private var listener: ReloadListener? = null

    /**
     * Holds only the label subscription so onDestroyView can cancel it; the controller
     * subscription is stored nowhere and keeps running after the view is gone.
     */
    private var updateSubscription: Subscription? = null

    companion object {
        private enum class TypeTimer {
            UPDATE_VIEW,
            CONTROLLER_PLAYER
        }

        private const val INTERVAL: Long = 1000

        fun newInstance(listener: ReloadListener?): ShowTimerPlayerFragment {
            val fragment = ShowTimerPlayerFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_show_timer_player, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is filled here because the interval emits its first tick only after one
        // INTERVAL.
        setInitValues()
        checkIfTimerInit()
        setOnClicks()
    }

    private fun setInitValues() {
        // Milliseconds left; a finish 90,000 ms ahead shows 0 h, 1 min, 30 s.
        val finishTime: Long = finishDate.timeInMillis - Date().time
        setTimeRemaining(finishTime)
    }

    private fun setTimeRemaining(timeRemaining: Long) {
        val timeRemainingLabel: TextView? =
            view?.findViewById(R.id.fragment_show_timer_player__label__time_remaining)
        timeRemainingLabel?.let {
            timeRemainingLabel.text = timeToString(timeRemaining)

        }
    }

    private fun calculateFinishDate(): Calendar {
        return if (SharedPrefsHelper.timeTimerIsSave(requireContext())) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = SharedPrefsHelper.getTimeTimer(requireContext())
            calendar
        } else
            Calendar.getInstance()
    }

    private fun checkIfTimerInit() {
        // The saved started flag lets only the first opening for a timer start the controller;
        // later openings only add a label subscription.
        if(!SharedPrefsHelper.getTimeTimerStarted(requireContext())) {
            SharedPrefsHelper.setTimeTimerStarted(true, requireContext())
            initSubscription(TypeTimer.CONTROLLER_PLAYER)
        }
        initSubscription(TypeTimer.UPDATE_VIEW)
    }

    private fun initSubscription(type: TypeTimer) {
        // timeInterval pairs each tick with the time since the previous one, and observeOn
        // delivers ticks on the main thread, so subscribers may touch views and the activity.
        val observable: Observable<TimeInterval<Long?>> =
            Observable.interval(INTERVAL, TimeUnit.MILLISECONDS).timeInterval()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
        val subscriber = when(type) {
            TypeTimer.UPDATE_VIEW -> TimerSubscriberUpdateView()

            TypeTimer.CONTROLLER_PLAYER -> TimerSubscriberPlayer()
        }
        val subscription = observable.subscribe(subscriber)
        if (type == TypeTimer.UPDATE_VIEW) updateSubscription = subscription
    }

    override fun onDestroyView() {
        updateSubscription?.unsubscribe()
        updateSubscription = null
        super.onDestroyView()
    }

    private fun setOnClicks() {
        btnDeactivate?.let {
            it.setOnClickListener {
                // Clearing the saved time also makes a running controller subscriber unsubscribe
                // on its next tick.
                SharedPrefsHelper.clearTimeTimer(requireContext())
                // The label's updates stop with the view, so the timer icon is refreshed here.
                (requireActivity() as? BaseActivity)?.configureIconTimer()
                goBack()
            }
        }
        btnClose?.let {
            it.setOnClickListener {
                // Close only notifies and dismisses; the saved time stays, so the controller keeps
                // counting.
                listener?.finishTimer()
                goBack()
            }
        }
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, each truncated: 3,725,000 ms
     * gives 1 h, the remaining 125,000 ms gives 2 min, and the last 5,000 ms gives 5 s, passed in
     * that order to the format string.
     */
    private fun timeToString(millisUntilFinished: Long): String {

        val hoursInMillis: Long = TimeUnit.HOURS.toMillis(1)

        val hoursRemaining = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - hoursRemaining * hoursInMillis)
        val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(
            (millisUntilFinished -
                    (hoursRemaining * hoursInMillis +
                            TimeUnit.MINUTES.toMillis(minutesRemaining)))
        )

        return requireContext()
                .getString(R.string.fragment_show_timer_player__format_hour_remaining,
                hoursRemaining,
                minutesRemaining,
                secondsRemaining
            )


    }

    /**
     * Refreshes the label each tick while the saved time exists and has not passed. At the finish
     * time it clears the saved time; on the next tick the first branch runs, which unsubscribes
     * and refreshes the activity's timer icon.
     */
    inner class TimerSubscriberUpdateView : DefaultSubscriber<TimeInterval<Long?>?>() {
        override fun onNext(t: TimeInterval<Long?>?) {
            super.onNext(t)

            when {
                SharedPrefsHelper.timeTimerIsSave(requireContext()).not() -> {
                    unsubscribe()
                    (requireActivity() as? BaseActivity)?.configureIconTimer()
                }
                Calendar.getInstance().time < finishDate.time -> {
                    val finishTime: Long = finishDate.timeInMillis - Date().time
                    setTimeRemaining(finishTime)
                }
                else -> {
                    SharedPrefsHelper.clearTimeTimer(requireContext())

                }
            }

        }

    }


    /**
     * Once the finish time has passed, it clears the saved time, unsubscribes, stops the
     * activity's channel, refreshes its timer icon and closes the dialog. If the saved time was
     * already cleared, for example by the deactivate button, it only unsubscribes.
     */
    inner class TimerSubscriberPlayer : DefaultSubscriber<TimeInterval<Long?>?>() {
        // Kept from the start: this subscriber outlives the dialog, which may be closed before the end.
        private val context = requireContext().applicationContext
        private val activity = requireActivity()

        override fun onNext(t: TimeInterval<Long?>?) {
            super.onNext(t)

            when {
                Calendar.getInstance().time > finishDate.time -> {
                    SharedPrefsHelper.clearTimeTimer(context)
                    unsubscribe()
                    (activity as? BaseActivity)?.stopChannel()
                    (activity as? BaseActivity)?.configureIconTimer()
                    goBack()
                }
                SharedPrefsHelper.timeTimerIsSave(context).not() -> {
                    unsubscribe()
                }
            }
        }

    }

    /**
     * The listener is told to reload before dismissing; with no dialog left, only the listener is
     * called.
     */
    private  fun goBack() {
        listener?.reloadTimer()
        dialog?.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.FragmentFullScreen
    }
}
