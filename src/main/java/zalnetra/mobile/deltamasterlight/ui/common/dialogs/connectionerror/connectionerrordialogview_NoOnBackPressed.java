/*
 * A back-press callback whose handling is done by a managed .NET peer nested in the connection
 * error dialog type. The constructor sets the initial enabled state and activates the peer with
 * it. When it is registered with a dispatcher and enabled, each back press calls
 * handleOnBackPressed, which forwards to native code.
 */
package zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class connectionerrordialogview_NoOnBackPressed extends OnBackPressedCallback implements IGCUserPeer {
    private ArrayList refList;

    public connectionerrordialogview_NoOnBackPressed(final boolean enabled) {
        // enabled is the initial state. While enabled, this callback receives back presses
        // before the default handling.
        super(enabled);
        if (this.getClass() == connectionerrordialogview_NoOnBackPressed.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.ConnectionError.ConnectionErrorDialogView+NoOnBackPressed, DeltaApp", "System.Boolean, System.Private.CoreLib", this, new Object[] { enabled });
        }
    }

    public void handleOnBackPressed() {
        // Once this runs, the back press counts as consumed and the default back handling does not
        // follow.
        this.n_handleOnBackPressed();
    }

    private native void n_handleOnBackPressed();

    public void monodroidAddReference(final Object o) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(o);
    }

    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
