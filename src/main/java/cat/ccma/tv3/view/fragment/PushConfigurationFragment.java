/*
 * Lets the user choose push notification topics with eight switches and report the choice to a
 * listener. findViews fills two parallel lists, switches and labels, in index order 0 to 7, and
 * init loads the push settings and the default tag list. getListCheckedTagPush pairs each tag with
 * the label and switch at the same index to build the models handed to the listener. Exit, the
 * configure button and every switch click are routed through onClick. A switch click may open a
 * dialog instead of saving, and the dialog's answer returns through onPositiveClickDialog or
 * onNegativeClickDialog.
 */
package cat.ccma.tv3.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.ccmapush.utils.PushTagEnum;
import cat.ccma.ccmapush.utils.PushTagModelControl;
import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.DialogListener;
import cat.ccma.tv3.utils.DialogUtils;
import cat.ccma.tv3.utils.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PushConfigurationFragment extends Fragment implements View.OnClickListener, DialogListener {


  private LinearLayout llPushExit;
  private Button btnPushConfig;

  /**
   * Starts empty and is replaced in init; its size must not exceed the eight switches and labels,
   * because getListCheckedTagPush indexes both lists by the tag index.
   */
  private List<PushTagEnum> listTags = new ArrayList<>();

  private Switch swTagPush0;
  private Switch swTagPush1;
  private Switch swTagPush2;
  private Switch swTagPush3;
  private Switch swTagPush4;
  private Switch swTagPush5;
  private Switch swTagPush6;
  private Switch swTagPush7;

  private TextView tvTagPush0;
  private TextView tvTagPush1;
  private TextView tvTagPush2;
  private TextView tvTagPush3;
  private TextView tvTagPush4;
  private TextView tvTagPush5;
  private TextView tvTagPush6;
  private TextView tvTagPush7;

  /**
   * Parallel lists: index i of each refers to the same topic row, and that index is also the
   * position in listTags.
   */
  private ArrayList<Switch> listAllSwitch;
  private ArrayList<TextView> listAllTextView;

  private PushNotificationSwitchListener listener;

  private CcmaPushSettings settings;

  @Override
  public void onPositiveClickDialog(int typeDialog, Object objectData) {
    // Nothing happens without a listener: notifications are not enabled and nothing is saved.
    if (listener != null) {
      settings.setNotificationsEnabled(true);
      UtilsPush.enableAirshipPush(true);
      listener.onClickSaveTagPushCustom(getListCheckedTagPush(), "User push one Switch");
    }
  }

  @Override
  public void onNegativeClickDialog(int typeDialog) {
    // Declining the dialog unchecks every switch, not just the one that was tapped.
    for (Switch artSwitch : listAllSwitch) {
      artSwitch.setChecked(false);
    }
  }


  public interface PushNotificationSwitchListener {
    void onClickSaveTagPushCustom(List<PushTagModelControl> listSelectedTagPush, String from);
    void onClickOmetToThanks(List<PushTagModelControl> listSelectedTagPush);
  }

  /**
   * Returns this so the call can be chained after newInstance.
   */
  public PushConfigurationFragment setListener(final PushNotificationSwitchListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * A fragment that the system restores, after the activity is recreated, gets no setListener
   * call, so the hosting activity is taken as the listener here.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (listener == null && context instanceof PushNotificationSwitchListener) {
      listener = (PushNotificationSwitchListener) context;
    }
  }

  public static PushConfigurationFragment newInstance() {
    PushConfigurationFragment fragment = new PushConfigurationFragment();
    Bundle args = new Bundle();
    // If any argument is needed
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_push_tag_settings, container, false);
    findViews(rootView);
    init();
    setListener();
    return rootView;
  }


  private void init() {
    settings = new CcmaPushSettings(getContext());
    listTags = PushTagEnum.createDefaultList();
  }

  private void findViews(final View rootView) {
    listAllSwitch = new ArrayList<>();
    swTagPush0 = (Switch) rootView.findViewById(R.id.swTagPush0);
    listAllSwitch.add(swTagPush0);
    swTagPush1 = (Switch) rootView.findViewById(R.id.swTagPush1);
    listAllSwitch.add(swTagPush1);
    swTagPush2 = (Switch) rootView.findViewById(R.id.swTagPush2);
    listAllSwitch.add(swTagPush2);
    swTagPush3 = (Switch) rootView.findViewById(R.id.swTagPush3);
    listAllSwitch.add(swTagPush3);
    swTagPush4 = (Switch) rootView.findViewById(R.id.swTagPush4);
    listAllSwitch.add(swTagPush4);
    swTagPush5 = (Switch) rootView.findViewById(R.id.swTagPush5);
    listAllSwitch.add(swTagPush5);
    swTagPush6 = (Switch) rootView.findViewById(R.id.swTagPush6);
    listAllSwitch.add(swTagPush6);
    swTagPush7 = (Switch) rootView.findViewById(R.id.swTagPush7);
    listAllSwitch.add(swTagPush7);

    llPushExit = (LinearLayout) rootView.findViewById(R.id.llPushExit);
    btnPushConfig = (Button) rootView.findViewById(R.id.btnPushConfig);

    listAllTextView = new ArrayList<>();

    tvTagPush0 = (TextView) rootView.findViewById(R.id.tvTagPush0);
    listAllTextView.add(tvTagPush0);

    tvTagPush1 = (TextView) rootView.findViewById(R.id.tvTagPush1);
    listAllTextView.add(tvTagPush1);

    tvTagPush2 = (TextView) rootView.findViewById(R.id.tvTagPush2);
    listAllTextView.add(tvTagPush2);

    tvTagPush3 = (TextView) rootView.findViewById(R.id.tvTagPush3);
    listAllTextView.add(tvTagPush3);

    tvTagPush4 = (TextView) rootView.findViewById(R.id.tvTagPush4);
    listAllTextView.add(tvTagPush4);

    tvTagPush5 = (TextView) rootView.findViewById(R.id.tvTagPush5);
    listAllTextView.add(tvTagPush5);

    tvTagPush6 = (TextView) rootView.findViewById(R.id.tvTagPush6);
    listAllTextView.add(tvTagPush6);

    tvTagPush7 = (TextView) rootView.findViewById(R.id.tvTagPush7);
    listAllTextView.add(tvTagPush7);
  }

  private void setListener() {
    llPushExit.setOnClickListener(this);
    btnPushConfig.setOnClickListener(this);
    for (Switch artSwitch : listAllSwitch) {
      artSwitch.setOnClickListener(this);
    }
  }

  @Override public void onClick(View v) {
    if (llPushExit.getId() == v.getId()) {
      if (listener != null) {
        listener.onClickOmetToThanks(getListCheckedTagPush());
      }
    } else if (btnPushConfig.getId() == v.getId()) {
      // Unlike the exit branch, this one calls the listener without a null check, so a listener
      // must be set before the button is clicked.
      listener.onClickSaveTagPushCustom(getListCheckedTagPush(), "User push Configura-les");
    } else {
      for (Switch artSwitch : listAllSwitch) {

        // Only the first switch with a matching id is handled; the break stops the loop there.
        if (artSwitch.getId() == v.getId()) {

          CcmaPushSettings settingsPush = new CcmaPushSettings(requireContext());
          final boolean isArasAcount = SharedPrefsHelper.hasCurrentWithArasona(requireContext());
          // The dialog appears only when the account check passes, hasNotificationsEnabled is true
          // and isNotificationsEnabled is false. Every other combination saves right away,
          // including an account for which hasNotificationsEnabled is false.
          if(isArasAcount && !settingsPush.hasNotificationsEnabled()){
            listener.onClickSaveTagPushCustom(getListCheckedTagPush(), "User push one Switch");
          }
          else if(isArasAcount && !settingsPush.isNotificationsEnabled()) {
            showEnableNotificationDialog();
          }else{
            listener.onClickSaveTagPushCustom(getListCheckedTagPush(), "User push one Switch");
          }
          break;
        }
      }
    }
  }



  private void showEnableNotificationDialog() {
    // This fragment is passed as the DialogListener, so the user's answer arrives in
    // onPositiveClickDialog or onNegativeClickDialog.
    DialogUtils.createSimpleDialog(requireContext(),
        getString(R.string.text_tile_question_permissions_notification),
        getString(R.string.text_subtitle_question_mes_rellevants_notification),
        this,
        1,
        false
    );
  }

  private ArrayList<PushTagModelControl> getListCheckedTagPush() {
    ArrayList<PushTagModelControl> result = new ArrayList<>();
    for (int i = 0; i < listTags.size(); i++) {
      PushTagEnum pushTagEnum = listTags.get(i);
      // The position is passed twice, as both of the first two arguments. The name shown is
      // whatever label text is on screen, and the checked state is read at the moment of the call.
      PushTagModelControl query = new PushTagModelControl(i,
          i,
          listAllTextView.get(i).getText().toString(),
          pushTagEnum.value,
          listAllSwitch.get(i).isChecked(),
          PushTagEnum.isPlaceTag(pushTagEnum));
      result.add(query);
    }
    return result;
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }
}
