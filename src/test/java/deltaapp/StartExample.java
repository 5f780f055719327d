package deltaapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import mono.android.TypeManager;
import mono.android.TypeManager.Activation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnetra.mobile.deltamasterlight.ui.common.controls.swipedeletehelper;
import zalnetra.mobile.deltamasterlight.ui.common.controls.touchdownxcoordinatemvxrecyclerview;
import zalnetra.mobile.deltamasterlight.ui.common.controls.typedmvxrecyclerviewholder;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror.connectionerrordialogview;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror.connectionerrordialogview_NoOnBackPressed;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.password.passworddialogview;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.password.passworddialogview_CancelOnBackPressed;

/**
 * The start: every peer at work as the app joins them, in a Robolectric activity, with ManagedSide
 * playing the managed types. It prints each activation and each managed call.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /** Items for the list, held by the typed view holder. */
    static class Items extends RecyclerView.Adapter<typedmvxrecyclerviewholder> {
        @Override
        public typedmvxrecyclerviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            return new typedmvxrecyclerviewholder(view);
        }

        @Override
        public void onBindViewHolder(typedmvxrecyclerviewholder holder, int position) {
            ((TextView) holder.itemView).setText("Item " + position);
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    static touchdownxcoordinatemvxrecyclerview showList(FragmentActivity activity) {
        touchdownxcoordinatemvxrecyclerview list = new touchdownxcoordinatemvxrecyclerview(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Items());
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        return list;
    }

    /** Drags a finger across the item from left to right, as a person swipes it away. */
    static void swipe(RecyclerView list, View item) {
        float y = item.getY() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10 + step * 25, y, 0));
            list.draw(new Canvas()); // a frame, as the display would draw it
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void runsEveryJob() {
        ManagedSide.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        touchdownxcoordinatemvxrecyclerview list = showList(activity);
        new ItemTouchHelper(new swipedeletehelper(list)).attachToRecyclerView(list);
        swipe(list, list.getChildAt(1));

        new connectionerrordialogview().show(activity.getSupportFragmentManager(), "connection error");
        new passworddialogview().show(activity.getSupportFragmentManager(), "password");
        shadowOf(getMainLooper()).idle();

        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        dispatcher.addCallback(new connectionerrordialogview_NoOnBackPressed(true));
        passworddialogview_CancelOnBackPressed cancel = new passworddialogview_CancelOnBackPressed(true);
        dispatcher.addCallback(cancel);
        dispatcher.onBackPressed();
        cancel.setEnabled(false);
        dispatcher.onBackPressed();

        for (Activation activation : TypeManager.activations) {
            System.out.println("activated " + activation.typeName() + " (" + activation.signature() + ")");
        }
        ManagedSide.calls.stream().distinct().forEach(call -> System.out.println("managed " + call));
        // Every managed method was reached but onMove and setVisibility, which this run has no use for.
        assertEquals(11, ManagedSide.calls.stream().map(ManagedSide.Call::method).distinct().count());
        assertEquals(11, TypeManager.activations.size()); // five of them the item holders'
    }
}
