/*
 * Dialog for choosing a timer length in hours (0–23) and minutes (1–59). Activating it stores the
 * finish time as epoch milliseconds through SharedPrefsHelper. It then pushes
 * ShowTimerPlayerFragment with this dialog as its ReloadListener and asks a BaseActivity host to
 * refresh its timer icon. If a stored finish time already exists when the dialog opens, it goes
 * straight to that fragment. That fragment can later call back to reset the pickers or dismiss the
 * dialog.
 */
package cat.ccma.tv3.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import cat.ccma.tv3.R
import cat.ccma.tv3.utils.SharedPrefsHelper
import cat.ccma.tv3.view.activities.BaseActivity
import java.util.Calendar
import kotlin.ranges.IntRange

private const val MAX_NUMBER_TWO_DIGITS = 10
private const val ZERO_IN_STRING = "0"

class SelectorTimerPlayerFragment : DialogFragment(R.layout.fragment_selector_timer_player),
    ReloadListener {

    companion object {
        private const val MIN_HOURS = 0
        private const val MAX_HOURS = 23

        /**
         * Minutes start at 1, so the shortest timer is 0 h 1 min.
         */
        private const val MIN_MINUTES = 1
        private const val MAX_MINUTES = 59

        private const val INIT_LONG = 0L
        private const val INIT_MINUTES_LONG = 1L

        private val INTERVAL_HOURS = MIN_HOURS..MAX_HOURS
        private val listHours = INTERVAL_HOURS.toListPicker()

        private val INTERVAL_MINUTES = MIN_MINUTES..MAX_MINUTES
        private val listMinutes = INTERVAL_MINUTES.toListPicker()

        private const val MINUTE_IN_MILLISECONDS = 60000L
    }

    /**
     * These lazy lookups keep their first result, so they must first be read after the view exists
     * or they stay null.
     */
    private val btnActivate: Button? by lazy { view?.findViewById(R.id.fragment_selector_timer_player__button__activate) }
    private val btnClose: ImageView? by lazy { view?.findViewById(R.id.fragment_selector_timer_player__image__close) }
    private val pickerHours: NumberPicker? by lazy { view?.findViewById(R.id.fragment_selector_timer_player__number_picker__select_hours) }
    private val pickerMinutes: NumberPicker? by lazy { view?.findViewById(R.id.fragment_selector_timer_player__number_picker__select_minutes) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_selector_timer_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkTimeTimer()
        initPickers()
        setOnClicks()
    }

    private fun checkTimeTimer() {
        // Zero means no timer is stored.
        if (SharedPrefsHelper.getTimeTimer(requireContext()) != 0L) {
            navigateToShowTimer()
        }
    }

    private fun setOnClicks() {
        btnActivate?.setOnClickListener {
            SharedPrefsHelper.setTimeTimer(getDateFinishTimer().timeInMillis, requireContext())
            navigateToShowTimer()
            (requireActivity() as? BaseActivity)?.configureIconTimer()
        }

        btnClose?.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Adds the picked span to the current time, and Calendar carries any overflow: 1 h 15 min
     * picked at 22:50 gives 00:05 the next day.
     */
    private fun getDateFinishTimer(): Calendar{
        return Calendar.getInstance().apply {
            add(Calendar.HOUR_OF_DAY, pickerHours?.value ?: 0)
            add(Calendar.MINUTE, pickerMinutes?.value ?: 0)
        }
    }

    private fun navigateToShowTimer() {
        // Placed on the back stack so that going back removes the timer view and shows this
        // selector again.
        parentFragmentManager
            .beginTransaction()
            .add(ShowTimerPlayerFragment.newInstance(this), "")
            .addToBackStack(null)
            .commit()
    }

    private fun initPickers() {
        pickerHours?.apply {
            minValue = MIN_HOURS
            maxValue = MAX_HOURS
            // displayedValues is indexed from minValue, so hour 5 shows listHours[5], "05".
            displayedValues = listHours
        }

        pickerMinutes?.apply {
            minValue = MIN_MINUTES
            maxValue = MAX_MINUTES
            // Minutes start at 1, so value 5 shows listMinutes[4], also "05".
            displayedValues = listMinutes
        }
    }

    override fun reloadTimer(){
        pickerHours?.value = MIN_HOURS
        pickerMinutes?.value = MIN_MINUTES
    }

    override fun finishTimer() {
        dialog?.dismiss()
    }

    override fun getTheme() = R.style.FragmentFullScreen
}

// Two-digit labels for the picker values
private fun IntRange.toListPicker(): Array<String> =
    this.map {
        it.addZeroIfNecessary()
    }.toTypedArray()

/**
 * Pads 0–9 with a leading zero: 7 gives "07", 10 gives "10".
 */
private fun Int.addZeroIfNecessary(): String =
    if (this < MAX_NUMBER_TWO_DIGITS) "$ZERO_IN_STRING$this" else this.toString()
