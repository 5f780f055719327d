/*
 * Java peer for a managed dialog base: each constructor asks TypeManager to activate the managed
 * counterpart with the same arguments, and monodroidAddReference and monodroidClearReferences keep
 * or drop objects the runtime hands it, in any order.
 */
package zalnetra.mobile.deltamasterlight.ui.common;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Peer of the managed base of the app's dialogs. It overrides nothing, so its lifecycle is
 * DialogFragment's.
 */
public class basedialogfragment extends DialogFragment implements IGCUserPeer {
    private ArrayList refList;

    public basedialogfragment() {
        // Only an exact instance activates here; a subclass's own constructor activates its own
        // type, so each object is activated once.
        if (this.getClass() == basedialogfragment.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.BaseDialogFragment, DeltaApp", "", this, new Object[] {});
        }
    }

    public basedialogfragment(final int layoutId) {
        super(layoutId);
        if (this.getClass() == basedialogfragment.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.BaseDialogFragment, DeltaApp", "System.Int32, System.Private.CoreLib", this, new Object[] { layoutId });
        }
    }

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
