/*
 * A dialog fragment whose view is created by a managed .NET peer: onCreateView is the only
 * lifecycle method forwarded, and it goes straight to a native implementation. Each constructor
 * activates the managed type, either without arguments or with the layout id that is also given to
 * basedialogfragment. refList keeps objects passed to monodroidAddReference reachable until
 * cleared.
 */
package zalnetra.mobile.deltamasterlight.ui.common.dialogs.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnetra.mobile.deltamasterlight.ui.common.basedialogfragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class passworddialogview extends basedialogfragment implements IGCUserPeer {
    private ArrayList refList;

    public passworddialogview() {
        if (this.getClass() == passworddialogview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.Password.PasswordDialogView, DeltaApp", "", this, new Object[] {});
        }
    }

    public passworddialogview(final int layoutId) {
        // The same layoutId is then passed to the managed constructor that takes System.Int32.
        super(layoutId);
        if (this.getClass() == passworddialogview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.Password.PasswordDialogView, DeltaApp", "System.Int32, System.Private.CoreLib", this, new Object[] { layoutId });
        }
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return this.n_onCreateView(layoutInflater, viewGroup, bundle);
    }

    private native View n_onCreateView(final LayoutInflater p0, final ViewGroup p1, final Bundle p2);

    public void monodroidAddReference(final Object o) {
        // The list is created on first use, so an instance that never receives a reference keeps
        // no list.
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
