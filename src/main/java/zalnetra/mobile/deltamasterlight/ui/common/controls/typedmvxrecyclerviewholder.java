/*
 * Holds a row view for an MvvmCross recycler adapter and ties it to a generic managed .NET view
 * holder type. The static block registers this class with the managed runtime when the class
 * loads, before any instance is constructed.
 */
package zalnetra.mobile.deltamasterlight.ui.common.controls;

import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.droidx.recyclerview.MvxRecyclerViewHolder;

public class typedmvxrecyclerviewholder extends MvxRecyclerViewHolder implements IGCUserPeer {
    /**
     * Empty because this holder forwards no methods to managed code.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    public typedmvxrecyclerviewholder(final View view) {
        super(view);
        if (this.getClass() == typedmvxrecyclerviewholder.class) {
            // The backtick-1 suffix is the .NET name form for a generic type with one type
            // parameter.
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TypedMvxRecyclerViewHolder`1, DeltaApp", "Android.Views.View, Mono.Android", this, new Object[] { view });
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

    static {
        mono.android.Runtime.register("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TypedMvxRecyclerViewHolder`1, DeltaApp", typedmvxrecyclerviewholder.class, "");
    }
}
