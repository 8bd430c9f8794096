/*
 * Runs a background poller that fetches the live-channel list from a service defined in the API
 * catalogue, once on creation and then on a repeating timer. onCreate moves the service to
 * foreground on Android O and later, resolves the service definition, makes the first fetch and
 * starts the timer. That order matters because every fetch reads the definition. The timer's
 * period comes from a shared preference and is rechecked on every tick, and the timer restarts
 * when the period changes. onDestroy stops the timer subscription.
 */
package cat.ccma.tv3.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.repository.LiveChannelDataRepository;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.LiveChannelUseCase;
import cat.ccma.tv3.listener.AraFemSubscriber;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.FlavorConstants;
import cat.ccma.tv3.utils.SharedPrefsHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

public class LiveChannelsService extends Service {

    private static final String TAG = LiveChannelsService.class.getSimpleName();

    /**
     * Subscription of the active timer, replaced each time the timer restarts.
     */
    private Subscription timerObservable;
    /**
     * Period in milliseconds that the current timer was started with, kept so a changed preference
     * can be detected.
     */
    private Long currentTimer;
    /**
     * Base URL, path and params of the channel service, set in onCreate. getLiveChannels must not
     * run before it is set.
     */
    private ApiCatalogueHelper.ServiceRelatedDefinition araFemServiceRelatedDefinition;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");
        super.onCreate();
        startService();
        araFemServiceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_arafem_v2", this);
        getLiveChannels();
        initializeTimer();
    }

    private void startService(){
        // A notification channel is created and the service moved to foreground with notification
        // id 1 only on Android O and later. Older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            String channelId = getString(R.string.app_channel_id);
            String appName = getString(R.string.app_channel_name);

            NotificationChannel channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, channelId).build();

            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        // Unsubscribing stops further ticks, so no new fetch starts once the service is destroyed.
        if(timerObservable != null && getBaseContext() != null) timerObservable.unsubscribe();
    }

    private void initializeTimer() {
        Log.d(TAG, "initializeTimer");
        // The period is stored so onNext can compare it with the current preference.
        currentTimer = getInterval();
        timerObservable =
                Observable
                        .interval(currentTimer, TimeUnit.MILLISECONDS)
                        .timeInterval()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new TimerSubscriber());
    }

    private long getInterval() {
        // Picks one of two flavour constants, depending on whether the current setting has
        // Arasona. The preference is read on every call, so a changed setting takes effect at the
        // next tick.
        return SharedPrefsHelper.isCurrentWithArasona(this)
                ? FlavorConstants.TIMER_WITH_ARASONA : FlavorConstants.TIMER_WITHOUT_ARASONA;
    }

    private void getLiveChannels(){
        Log.d(TAG, "getLiveChannels");

        // A new repository and use case are built on every fetch, from the definition's base URL,
        // URL and params.
        LiveChannelDataRepository liveChannelDataRepository =
                new LiveChannelDataRepository(new LiveChannelDataStoreFactory(araFemServiceRelatedDefinition.getBaseUrl()));

        new LiveChannelUseCase(
                true,
                araFemServiceRelatedDefinition.getUrl(),
                araFemServiceRelatedDefinition.getParams(),
                liveChannelDataRepository,
                JobExecutor.getInstance(),
                UIThread.getInstance()).execute(new AraFemSubscriber(this, new AraFemSubscriber.AraFemListener() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onChannelListReceived(List<ChannelSectionModel> channels) {
                // The listener ignores completion and errors and only logs the received channel
                // list.
                Log.d(TAG, channels.toString());
            }
        }));
    }

    private final class TimerSubscriber extends DefaultSubscriber<TimeInterval<Long>> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(TimeInterval<Long> timeInterval) {
            super.onNext(timeInterval);
            // Each tick fetches first and then checks the period.
            getLiveChannels();
            // Restart the timer when the polling interval has changed
            if (timerObservable != null && currentTimer != getInterval()) {
                // For example, a timer started with TIMER_WITHOUT_ARASONA meets a setting that has
                // switched. On the next tick getInterval returns TIMER_WITH_ARASONA, so the old
                // subscription is dropped and initializeTimer starts a new one with the new
                // period. currentTimer is unboxed for the comparison, so the values are compared
                // as numbers.
                timerObservable.unsubscribe();
                initializeTimer();
            }
        }
    }
}
