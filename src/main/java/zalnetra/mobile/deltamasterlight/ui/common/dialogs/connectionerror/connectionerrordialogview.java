/*
 * A dialog fragment whose view is built and set up by a managed .NET peer. Android calls
 * onCreateView to get the dialog's view and then onViewCreated with that view; both are passed
 * straight to native methods implemented by the managed type that the constructors activate.
 * refList keeps objects added by monodroidAddReference reachable from this instance.
 */
package zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalnetra.mobile.deltamasterlight.ui.common.basedialogfragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class connectionerrordialogview extends basedialogfragment implements IGCUserPeer {
    private ArrayList refList;

    public connectionerrordialogview() {
        // The empty signature string selects the managed parameterless constructor; the
        // exact-class check leaves activation to any subclass.
        if (this.getClass() == connectionerrordialogview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.ConnectionError.ConnectionErrorDialogView, DeltaApp", "", this, new Object[] {});
        }
    }

    /**
     * layoutId goes to the base constructor first, then to the managed peer as System.Int32.
     */
    public connectionerrordialogview(final int layoutId) {
        super(layoutId);
        if (this.getClass() == connectionerrordialogview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Dialogs.ConnectionError.ConnectionErrorDialogView, DeltaApp", "System.Int32, System.Private.CoreLib", this, new Object[] { layoutId });
        }
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // A null result means the fragment has no view, and Android then skips onViewCreated.
        return this.n_onCreateView(layoutInflater, viewGroup, bundle);
    }

    private native View n_onCreateView(final LayoutInflater p0, final ViewGroup p1, final Bundle p2);

    public void onViewCreated(final View view, final Bundle bundle) {
        this.n_onViewCreated(view, bundle);
    }

    private native void n_onViewCreated(final View p0, final Bundle p1);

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
