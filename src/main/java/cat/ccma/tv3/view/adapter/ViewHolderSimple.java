/*
 * Binds one row of a push-tag settings list: a switch showing a tag's description and subscription
 * state, plus a separator above the first place tag that follows a non-place tag. Toggling the
 * switch writes the new state into the model and reports it to ListenerConfigurePushTag, except
 * when PushTagModelControl.isAllItemsDisabled is true and system notifications are off, where the
 * switch is turned back off and the listener is asked to show the permission dialog.
 */
package cat.ccma.tv3.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.ccmapush.utils.PushTagModelControl;
import cat.ccma.tv3.R;
import cat.ccma.tv3.utils.NotificationsUtils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

class ViewHolderSimple extends RecyclerView.ViewHolder {

	private static int FIRST_POSITION = 0;

	public ViewHolderSimple(View itemView) {
		super(itemView);
	}

	public void bind(PushTagModelControl pushTagModel, List<PushTagModelControl> pushTagModels, ListenerConfigurePushTag listener) {
		SwitchMaterial pushTagSwitch =
			itemView.findViewById(R.id.row__push_tag_configuration__switch__enable_auto_play);
		ImageView separatorImageView = itemView.findViewById(R.id.row__push_tag_configuration__switch__separator);

		// Drop the listener of a previous bind so setChecked doesn't update the old model
		pushTagSwitch.setOnCheckedChangeListener(null);
		pushTagSwitch.setText(pushTagModel.getDescriptionTagInView());
		pushTagSwitch.setChecked(pushTagModel.isActiveSubscription());
		// getAdapterPosition indexes into pushTagModels, so the list must be the adapter's data in
		// the same order.
		boolean showSeparator = showSeparatorSection(pushTagModels, pushTagModel, getAdapterPosition());
		if (showSeparator) {
			separatorImageView.setVisibility(View.VISIBLE);
		} else {
			separatorImageView.setVisibility(View.GONE);
		}
		pushTagSwitch.setChecked(pushTagModel.isActiveSubscription());
		pushTagSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (PushTagModelControl.isAllItemsDisabled(pushTagModels)) {
				if (!NotificationsUtils.isNotificationsEnabled(itemView.getContext())) {
					pushTagSwitch.setChecked(false);
					listener.showPermissionDialogNotificationSystem();
				} else {
					activePushTagButton(pushTagModel, pushTagSwitch, listener);
				}
			} else {
				activePushTagButton(pushTagModel, pushTagSwitch, listener);
			}
		});
	}

	private void activePushTagButton(PushTagModelControl pushTagModel, SwitchMaterial pushTagSwitch,
		ListenerConfigurePushTag listener) {
		// Reads the switch rather than the callback's isChecked, so both callers store the state
		// the switch shows now.
		pushTagModel.setActiveSubscription(pushTagSwitch.isChecked());
		listener.setSelectedTagPush(pushTagModel);
	}

	private boolean showSeparatorSection(
		List<PushTagModelControl> pushTagModels,
		PushTagModelControl pushTagModel,
		int position
	) {
		// True only at the boundary into place tags: for [tag, tag, place, place] only index 2
		// gets a separator, and index 0 or NO_POSITION (-1) never does.
		return position > FIRST_POSITION &&
			!pushTagModels.get(position - 1).isPlaceTag() &&
			pushTagModel.isPlaceTag();
	}
}
