/*
 * A back-press callback handled by a managed .NET peer nested in the password dialog type. The
 * constructor passes the initial enabled state to OnBackPressedCallback and then activates the
 * peer with it as System.Boolean. Each back press that reaches this callback goes through
 * handleOnBackPressed to native code.
 */
package zalnetra.mobile.deltamasterlight.ui.common.dialogs.password;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class passworddialogview_CancelOnBackPressed extends OnBackPressedCallback implements IGCUserPeer {
    private ArrayList refList;

    public passworddialogview_CancelOnBackPressed(final boolean enabled) {
        // enabled sets whether back presses reach this callback at first. It can be changed later
        // through setEnabled.
        super(enabled);
        if (this.getClass() == passworddialogview_CancelOnBackPressed.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.Password.PasswordDialogView+CancelOnBackPressed, DeltaApp", "System.Boolean, System.Private.CoreLib", this, new Object[] { enabled });
        }
    }

    public void handleOnBackPressed() {
        // Only called while enabled and registered with a dispatcher; the back press is treated as
        // handled and the default back action is skipped.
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
