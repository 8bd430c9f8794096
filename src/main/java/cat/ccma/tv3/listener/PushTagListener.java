/*
 * Click callbacks for a configuration action and an exit action.
 */
package cat.ccma.tv3.listener;

public interface PushTagListener {

    void onClickConfiguration();

    void onClickExit();

}
