/*
 * Java peer of a RecyclerView subclass: each of the three view constructors passes its arguments
 * to RecyclerView first, then, for an exact instance only, activates the managed type with a
 * colon-joined signature naming each argument's managed type in order. The reference list is made
 * on first add and is the only state.
 */
package zalnetra.mobile.deltamasterlight.ui.common.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Peer of the managed base list of the app. It overrides nothing, so it behaves as RecyclerView.
 */
public class deltamvxrecyclerview extends RecyclerView implements IGCUserPeer {
    private ArrayList refList;

    public deltamvxrecyclerview(final Context context) {
        super(context);
        if (this.getClass() == deltamvxrecyclerview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.DeltaMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android", this, new Object[] { context });
        }
    }

    public deltamvxrecyclerview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (this.getClass() == deltamvxrecyclerview.class) {
            // The signature lists managed parameter types joined by ':' in the same order as the
            // arguments array; the three-argument form below adds System.Int32 for defStyleAttr.
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.DeltaMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[] { context, attrs });
        }
    }

    public deltamvxrecyclerview(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this.getClass() == deltamvxrecyclerview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.DeltaMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[] { context, attrs, defStyleAttr });
        }
    }

    public void monodroidAddReference(final Object o) {
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(o);
    }

    public void monodroidClearReferences() {
        // Clearing before any add does nothing, since only monodroidAddReference makes the list.
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
