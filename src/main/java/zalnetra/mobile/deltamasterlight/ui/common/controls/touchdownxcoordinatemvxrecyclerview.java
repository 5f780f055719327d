/*
 * A recycler view subclass whose visibility getter and setter and whose touch interception are
 * answered by a managed .NET peer through native methods. Each constructor runs the matching
 * deltamvxrecyclerview constructor and then activates the managed type with the same arguments,
 * described by colon-separated parameter type names. refList keeps objects handed to
 * monodroidAddReference reachable until monodroidClearReferences empties it.
 */
package zalnetra.mobile.deltamasterlight.ui.common.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class touchdownxcoordinatemvxrecyclerview extends deltamvxrecyclerview implements IGCUserPeer {
    private ArrayList refList;

    public touchdownxcoordinatemvxrecyclerview(final Context context) {
        super(context);
        // Activation happens only for this exact class; a subclass activates its own managed type.
        if (this.getClass() == touchdownxcoordinatemvxrecyclerview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TouchDownXCoordinateMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android", this, new Object[] { context });
        }
    }

    public touchdownxcoordinatemvxrecyclerview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (this.getClass() == touchdownxcoordinatemvxrecyclerview.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TouchDownXCoordinateMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[] { context, attrs });
        }
    }

    public touchdownxcoordinatemvxrecyclerview(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this.getClass() == touchdownxcoordinatemvxrecyclerview.class) {
            // defStyleAttr is boxed to Integer here and mapped to System.Int32 on the managed
            // side.
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TouchDownXCoordinateMvxRecyclerView, DeltaApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[] { context, attrs, defStyleAttr });
        }
    }

    public int getVisibility() {
        return this.n_getVisibility();
    }

    private native int n_getVisibility();

    public void setVisibility(final int visibility) {
        this.n_setVisibility(visibility);
    }

    private native void n_setVisibility(final int p0);

    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Returning true makes the view take the current gesture from its children, so later
        // events of that gesture go to this view's onTouchEvent.
        return this.n_onInterceptTouchEvent(motionEvent);
    }

    private native boolean n_onInterceptTouchEvent(final MotionEvent p0);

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
