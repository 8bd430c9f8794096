/*
 * Welcome screen of the push-topic flow, offering a configure button and an exit row. onAttach
 * takes the host activity as the PushTagListener when it implements that interface, and onClick
 * forwards each tap to onClickConfiguration or onClickExit.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.PushTagListener;
import cat.ccma.tv3.view.activities.PushTagActivity;

/**
 * @description: Fragmen de benvinguda del modul de PushTag. Ofereix dues possibilitats
 * al usuari. Configurar o sortir d'eixe modul
 */

public class PushTagWelcomeFragment extends Fragment implements View.OnClickListener {

  private LinearLayout llPushExit;
  private Button btnPushConfig;
  private PushTagListener pushTagListener;

  /**
   * Only the title is stored, under the "title" key, and the activity argument isn't kept.
   */
  public static PushTagWelcomeFragment newInstance(final String actionBarTitle,
      PushTagActivity pushTagActivity) {
    PushTagWelcomeFragment fragment = new PushTagWelcomeFragment();
    Bundle args = new Bundle();
    args.putString("title", actionBarTitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Activity activity = (Activity) context;
    // The listener stays null when the host doesn't implement PushTagListener, and a tap in
    // onClick would then throw.
    if (activity instanceof PushTagListener) {
      pushTagListener = (PushTagActivity) activity;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_welcome_push_tag, container, false);
    findViews(rootView);
    setListener();
    return rootView;
  }

  protected void findViews(final View rootView) {
    btnPushConfig = (Button) rootView.findViewById(R.id.btnPushConfig);
    llPushExit = (LinearLayout) rootView.findViewById(R.id.llPushExit);
  }

  private void setListener() {
    btnPushConfig.setOnClickListener(this);
    llPushExit.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    // Views are matched by id, so the button and the exit row must have different ids in the
    // layout.
    if (v.getId() == btnPushConfig.getId()) {
      pushTagListener.onClickConfiguration();
    } else if (v.getId() == llPushExit.getId()) {
      pushTagListener.onClickExit();
    }
  }

}
