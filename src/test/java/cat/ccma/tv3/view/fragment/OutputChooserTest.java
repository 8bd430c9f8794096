package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.view.activities.MainActivity;

import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The output chooser, opened where the player's listener opens it (BaseActivity.showPermissionsDialog, which the
 * expanded player's devices row reaches, see ExpandedPlayerTest): the Bluetooth permission notice shows the
 * first time only, then the phone and the paired Bluetooth devices are offered.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputChooserTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void permissionNoticeOnceThenPhoneAndPairedDevices() throws Exception {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        BluetoothAdapter adapter = ((BluetoothManager) main.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Auriculars");
        shadowOf(adapter).setBondedDevices(Set.of(headset));

        // The first time, the permission notice; cancelling it opens the chooser.
        main.showPermissionsDialog();
        AppHost.idle();
        Fragment notice = AppHost.shown(main);
        assertTrue(notice instanceof CustomDialogFragment);
        assertEquals("Permís de Bluetooth", AppHost.texts(notice.requireView()).get(0));
        notice.requireView().findViewById(R.id.btCancel).performClick();
        AppHost.idle();
        Fragment chooser = AppHost.shown(main);
        assertTrue(chooser instanceof SelectElementToCastFragment);
        assertTrue(AppHost.texts(chooser.requireView()).contains("Aquest dispositiu"));
        chooser.requireView().findViewById(R.id.fragment_select_element_to_cast__btn__close).performClick();
        AppHost.idle();

        // Later, straight to the chooser, which with the permission granted lists the paired devices by name.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        main.showPermissionsDialog();
        AppHost.idle();
        chooser = AppHost.shown(main);
        assertTrue(chooser instanceof SelectElementToCastFragment);
        List<String> texts = AppHost.texts(chooser.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Aquest dispositiu", "Auriculars")));
    }

}
