package cat.tv3.mvp.net.interactor;

import cat.tv3.mvp.net.exception.NullParametersException;
import cat.tv3.mvp.net.executor.PostExecutionThread;
import cat.tv3.mvp.net.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This interface represents a execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p/>
 * By convention each UseCase implementation will return the result using a {@link Subscriber}
 * that will execute its job in a background thread and will post the result in the UI thread.
 * 
 */
public abstract class Interactor {

    /**
     * The Subscription
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * Threads
     */
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * Instantiates a new interactor.
     * 
     * @param threadExecutor       , Thread
     * @param postExecutionThread  , Thread
     */
    protected Interactor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        // Fails at construction instead of later, when execute would need both threads.
        if (threadExecutor == null || postExecutionThread == null) {
            throw new NullParametersException();
        }
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link Interactor}.
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Executes the current use case.
     *
     * @param subscriber The guy who will be listen to the observable build with {@link #buildUseCaseObservable()}.
     */
    public void execute(Subscriber subscriber) {
        // buildUseCaseObservable runs on the caller's thread. The upstream work runs on
        // threadExecutor, and results reach the subscriber on the post-execution scheduler. Each
        // call replaces the stored subscription, so unsubscribe only reaches the latest one.
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

    /**
     * Unsubscribes from current {@link Subscription}.
     */
    public void unsubscribe() {
        // Teardown runs on a separate thread so the calling thread is not blocked. Any exception
        // it throws is printed, not passed on.
        if (!subscription.isUnsubscribed()) {
            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        subscription.unsubscribe();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }).start();
        }
    }
}
