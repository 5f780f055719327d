/*
 * Connects an ItemTouchHelper to a managed .NET peer: each callback ItemTouchHelper invokes here
 * is passed unchanged to a native method implemented by the managed type named in the
 * constructors. Construction activates that peer, optionally handing it a
 * touchdownxcoordinatemvxrecyclerview. Afterwards ItemTouchHelper drives the calls for movement
 * flags, selection changes, drawing, moves and swipes, and any result comes back from the managed
 * side.
 */
package zalnetra.mobile.deltamasterlight.ui.common.controls;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class swipedeletehelper extends ItemTouchHelper.Callback implements IGCUserPeer {
    private ArrayList refList;

    public swipedeletehelper() {
        // The exact-class check skips activation when a subclass is being built, so the subclass's
        // own constructor can activate its own managed type instead of this one.
        if (this.getClass() == swipedeletehelper.class) {
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.SwipeDeleteHelper, DeltaApp", "", this, new Object[] {});
        }
    }

    public swipedeletehelper(final touchdownxcoordinatemvxrecyclerview touchDownXCoordinateMvxRecyclerView) {
        if (this.getClass() == swipedeletehelper.class) {
            // The second string names the managed constructor's parameter types, here one recycler
            // view, matching the single element of the argument array.
            TypeManager.Activate("Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.SwipeDeleteHelper, DeltaApp", "Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TouchDownXCoordinateMvxRecyclerView, DeltaApp", this, new Object[] { touchDownXCoordinateMvxRecyclerView });
        }
    }

    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // The returned int packs the drag and swipe directions that ItemTouchHelper allows, and so
        // decides which gestures can start on this row.
        return this.n_getMovementFlags(recyclerView, viewHolder);
    }

    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        this.n_onSelectedChanged(viewHolder, actionState);
    }

    /**
     * dX and dY are the horizontal and vertical offsets and isCurrentlyActive whether the user is
     * still touching, as ItemTouchHelper passes them.
     */
    public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        this.n_onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        return this.n_onMove(recyclerView, viewHolder, target);
    }

    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        this.n_onSwiped(viewHolder, direction);
    }

    private native int n_getMovementFlags(final RecyclerView p0, final RecyclerView.ViewHolder p1);

    private native void n_onChildDraw(final Canvas p0, final RecyclerView p1, final RecyclerView.ViewHolder p2, final float p3, final float p4, final int p5, final boolean p6);

    private native boolean n_onMove(final RecyclerView p0, final RecyclerView.ViewHolder p1, final RecyclerView.ViewHolder p2);

    private native void n_onSwiped(final RecyclerView.ViewHolder p0, final int p1);

    private native void n_onSelectedChanged(final RecyclerView.ViewHolder p0, final int p1);

    public void monodroidAddReference(final Object o) {
        // The list is made on first use and only emptied later, so it holds each added object,
        // duplicates included, until monodroidClearReferences runs.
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
