package cat.tv3.mvp.net.subscriber;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so use case callers only override the ones they need.
 *
 * @param <T> the type of the emitted items
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // no-op by default.
    }

    @Override
    public void onError(Throwable e) {
        // no-op by default.
    }

    @Override
    public void onNext(T t) {
        // no-op by default.
    }
}
