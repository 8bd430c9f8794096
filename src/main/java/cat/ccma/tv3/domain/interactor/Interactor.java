/*
 * Declares a Runnable whose run method is restated without adding anything.
 */
package cat.ccma.tv3.domain.interactor;

public interface Interactor extends Runnable {
    void run();
}
