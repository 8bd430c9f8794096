package cat.ccma.tv3.domain.interactor;

/**
 * Default subscriber base class to be used whenever you want default error handling. Every
 * callback is empty, so subclasses override only the ones they need.
 */
public class DefaultSubscriber<T> extends rx.Subscriber<T> {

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
