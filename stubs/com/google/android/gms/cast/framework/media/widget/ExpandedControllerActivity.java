// Stand-in for com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity of the
// Google Cast framework (Play services, not served): the activity with the full-screen controls of
// the remote media. Here it is a plain activity; with no cast device nothing opens it.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
