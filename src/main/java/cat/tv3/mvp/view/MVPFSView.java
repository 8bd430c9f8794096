/*
 * Callbacks a full-screen player host exposes: finish itself, activity, context.
 */
package cat.tv3.mvp.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public interface MVPFSView {
    void finishMVP();
    FragmentActivity getActivity();
    Context getContext();
}
