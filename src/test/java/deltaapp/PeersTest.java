/*
 * Drives the app's Java peers through real AndroidX code under Robolectric and checks, through
 * ManagedSide.calls and the stub TypeManager and Runtime lists, which managed methods and
 * activations the framework reaches. start resets those static lists and builds a resumed
 * FragmentActivity before every test; helpers show a dialog, lay out a five-row list of typed
 * holders, swipe a row by injected touches, and build a peer through every public constructor.
 * Assertions rely on the lists' order, so each test reads them only after its own actions.
 */
package deltaapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import deltaapp.ManagedSide.Call;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.*;

import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import zalnetra.mobile.deltamasterlight.ui.common.basedialogfragment;
import zalnetra.mobile.deltamasterlight.ui.common.controls.*;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror.*;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.password.*;

/** With ManagedSide as the managed side: the start example, then one test a job and the rules. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void start() {
        ManagedSide.reset();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    static Call call(String method) {
        // Returns the first call with that name; orElseThrow fails the test with
        // NoSuchElementException when the managed method was never reached.
        return ManagedSide.calls.stream().filter(call -> call.method().equals(method)).findFirst().orElseThrow();
    }

    static Call last() {
        // Fails with IndexOutOfBoundsException when nothing has been logged.
        return ManagedSide.calls.get(ManagedSide.calls.size() - 1);
    }

    Fragment show(basedialogfragment dialog) {
        // show commits its transaction asynchronously; idling the main looper runs it, so
        // findFragmentByTag finds the dialog and its view exists.
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /**
     * Five rows 60 px tall, each in a new typedmvxrecyclerviewholder, so every holder the list
     * creates adds one activation.
     */
    static class Items extends RecyclerView.Adapter<typedmvxrecyclerviewholder> {
        @Override
        public typedmvxrecyclerviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            return new typedmvxrecyclerviewholder(view);
        }

        @Override
        public void onBindViewHolder(typedmvxrecyclerviewholder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    touchdownxcoordinatemvxrecyclerview showList() {
        touchdownxcoordinatemvxrecyclerview list = new touchdownxcoordinatemvxrecyclerview(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Items());
        // Making the list the content view and idling lets it measure and lay out, so children and
        // view holders exist for the tests to find.
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        return list;
    }

    /** Drags a finger across the item from left to right, as a person swipes it away. */
    static void swipe(RecyclerView list, View item) {
        // Touches go at the item's vertical centre; x runs from 10 at ACTION_DOWN (step 0) through
        // 35 to 235 on the moves to 260 at ACTION_UP (step 10), 250 px to the right.
        float y = item.getY() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10 + step * 25, y, 0));
            // ItemTouchHelper is an item decoration, so onChildDraw reaches the helper only while
            // the list draws.
            list.draw(new Canvas()); // a frame, as the display would draw it
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The long idle lets the swipe-out animation finish, after which ItemTouchHelper delivers
        // onSwiped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A peer built by each constructor of each peer class, its expected signature, and its arguments. */
    List<Object[]> eachConstructor() throws Exception {
        touchdownxcoordinatemvxrecyclerview list = new touchdownxcoordinatemvxrecyclerview(activity);
        // Each parameter type maps to the argument to pass and the managed type name the peer's
        // signature should contain; constructors taking the list class get the list itself.
        Map<Class<?>, Object[]> given = Map.of(Context.class, new Object[] {activity, "Android.Content.Context, Mono.Android"},
                AttributeSet.class, new Object[] {Robolectric.buildAttributeSet().build(), "Android.Util.IAttributeSet, Mono.Android"},
                int.class, new Object[] {R.attr.recyclerViewStyle, "System.Int32, System.Private.CoreLib"},
                boolean.class, new Object[] {true, "System.Boolean, System.Private.CoreLib"},
                View.class, new Object[] {list, "Android.Views.View, Mono.Android"},
                list.getClass(), new Object[] {list, "Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TouchDownXCoordinateMvxRecyclerView, DeltaApp"});
        List<Object[]> peers = new ArrayList<>();
        for (Class<?> type : List.of(swipedeletehelper.class, typedmvxrecyclerviewholder.class, list.getClass(), deltamvxrecyclerview.class,
                basedialogfragment.class, connectionerrordialogview.class, passworddialogview.class,
                connectionerrordialogview_NoOnBackPressed.class, passworddialogview_CancelOnBackPressed.class)) {
            for (Constructor<?> constructor : type.getConstructors()) {
                if (constructor.isSynthetic()) {
                    continue; // Robolectric's own, for its shadows
                }
                // An unmapped parameter type gives null here and a NullPointerException when its
                // element is read, so every new constructor parameter type needs an entry in
                // given.
                List<Object[]> parameters = Arrays.stream(constructor.getParameterTypes()).map(given::get).toList();
                Object[] arguments = parameters.stream().map(parameter -> parameter[0]).toArray();
                // Joined with ':' as the peers do, e.g. (Context, AttributeSet) gives
                // "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet,
                // Mono.Android"; a no-argument constructor gives the empty string.
                String signature = String.join(":", parameters.stream().map(parameter -> (String) parameter[1]).toList());
                // Each entry holds the built peer, the expected signature and the argument array,
                // read as built[0], built[1] and built[2] below.
                peers.add(new Object[] {constructor.newInstance(arguments), signature, arguments});
            }
        }
        return peers;
    }

    @Test
    public void startExample() {
        touchdownxcoordinatemvxrecyclerview list = showList();
        new ItemTouchHelper(new swipedeletehelper(list)).attachToRecyclerView(list);
        swipe(list, list.getChildAt(1));

        show(new connectionerrordialogview());
        show(new passworddialogview());
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        dispatcher.addCallback(new connectionerrordialogview_NoOnBackPressed(true));
        passworddialogview_CancelOnBackPressed cancel = new passworddialogview_CancelOnBackPressed(true);
        dispatcher.addCallback(cancel);
        // The dispatcher tries callbacks newest first and stops at the first enabled one, so this
        // press reaches only CancelOnBackPressed and the next, after it is disabled, only
        // NoOnBackPressed.
        dispatcher.onBackPressed();
        cancel.setEnabled(false);
        dispatcher.onBackPressed();

        TypeManager.activations.forEach(a -> System.out.println("activated " + a.typeName() + " (" + a.signature() + ")"));
        // distinct drops only calls equal in method, arguments and answer, so onChildDraw calls
        // with different offsets all print.
        ManagedSide.calls.stream().distinct().forEach(call -> System.out.println("managed " + call));
        // Every managed method arrived but onMove and setVisibility, which this run does not use.
        assertEquals(11, ManagedSide.calls.stream().map(Call::method).distinct().count());
        // Six activations besides the holders: the list, the helper, the two dialogs and the two
        // back callbacks.
        assertEquals(11, TypeManager.activations.size()); // five of them the item holders'
    }

    @Test
    public void swipeReachesTheManagedHelperAndItsAnswersGoBack() {
        touchdownxcoordinatemvxrecyclerview list = showList();
        swipedeletehelper helper = new swipedeletehelper(list);
        new ItemTouchHelper(helper).attachToRecyclerView(list);
        // Rows 1 and 2 are laid out after showList, so both holders exist.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1), other = list.findViewHolderForAdapterPosition(2);
        swipe(list, holder.itemView); // swiped only when the managed movement flags allow it
        assertEquals(List.of(list, holder), call("SwipeDeleteHelper.getMovementFlags").arguments());
        assertEquals(List.of(holder, ItemTouchHelper.ACTION_STATE_SWIPE), call("SwipeDeleteHelper.onSelectedChanged").arguments());
        // subList(1, 3) skips the Canvas and the offsets, checking only the list and the holder.
        assertEquals(List.of(list, holder), call("SwipeDeleteHelper.onChildDraw").arguments().subList(1, 3));
        // The finger moved right, which is END in a left-to-right layout.
        assertEquals(List.of(holder, ItemTouchHelper.END), call("SwipeDeleteHelper.onSwiped").arguments());
        // The swipe never drags, so onMove is called directly; the logged answer must equal what
        // the peer returned.
        boolean moved = helper.onMove(list, holder, other);
        assertEquals(new Call("SwipeDeleteHelper.onMove", List.of(list, holder, other), moved), last());
    }

    @Test
    public void listVisibilityAndTouchInterceptionAreAnsweredByTheManagedSide() {
        touchdownxcoordinatemvxrecyclerview list = showList();
        String type = "TouchDownXCoordinateMvxRecyclerView.";
        list.setVisibility(View.GONE);
        assertEquals(new Call(type + "setVisibility", List.of(View.GONE), null), last());
        // The managed getVisibility answers through base, so it sees the GONE that setVisibility
        // stored in View.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(new Call(type + "getVisibility", List.of(), View.GONE), last());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        boolean intercepted = list.onInterceptTouchEvent(down);
        assertEquals(new Call(type + "onInterceptTouchEvent", List.of(down), intercepted), last());
    }

    @Test
    public void typedHolderIsRegisteredWithTheRuntimeAndHoldsItemViews() {
        touchdownxcoordinatemvxrecyclerview list = showList();
        assertSame(list.getChildAt(0), list.findViewHolderForAdapterPosition(0).itemView);
        // The managed name carries the generic arity suffix `1, and the registration lists no
        // methods.
        assertTrue(Runtime.registrations.contains(new Runtime.Registration(
                "Zalnetra.Mobile.DeltaMasterLight.Ui.Common.Controls.TypedMvxRecyclerViewHolder`1, DeltaApp", typedmvxrecyclerviewholder.class, "")));
    }

    @Test
    public void connectionErrorDialogViewIsMadeByTheManagedSideAndRecreated() {
        Fragment dialog = show(new connectionerrordialogview());
        // A first creation has no saved state, so onViewCreated gets a null Bundle; Arrays.asList
        // is needed because List.of rejects null.
        assertEquals(new Call("ConnectionErrorDialogView.onViewCreated", Arrays.asList(dialog.getView(), null), null), last());
        assertSame(dialog.getView(), call("ConnectionErrorDialogView.onCreateView").answer());
        ManagedSide.reset();
        // Recreation restores the dialog through its public no-argument constructor; after the
        // reset, the restored fragment must be the only object activated.
        controller.recreate();
        Fragment again = controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(List.of(again), TypeManager.activations.stream().map(TypeManager.Activation::instance).toList());
        assertSame(again.getView(), call("ConnectionErrorDialogView.onCreateView").answer());
    }

    @Test
    public void passwordDialogViewIsMadeByTheManagedSide() {
        Fragment dialog = show(new passworddialogview());
        assertSame(dialog.getView(), call("PasswordDialogView.onCreateView").answer());
    }

    @Test
    public void backPressesReachEnabledCallbacksOnly() {
        boolean[] fallback = {false};
        // The fallback runs only when no callback is enabled; the three presses reach
        // CancelOnBackPressed, then NoOnBackPressed, then this fallback.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallback[0] = true);
        OnBackPressedCallback no = new connectionerrordialogview_NoOnBackPressed(true), cancel = new passworddialogview_CancelOnBackPressed(true);
        dispatcher.addCallback(no);
        dispatcher.addCallback(cancel);
        dispatcher.onBackPressed();
        cancel.setEnabled(false);
        dispatcher.onBackPressed();
        no.setEnabled(false);
        dispatcher.onBackPressed();
        assertEquals(List.of("CancelOnBackPressed.handleOnBackPressed", "NoOnBackPressed.handleOnBackPressed"),
                ManagedSide.calls.stream().map(Call::method).toList());
        assertTrue(fallback[0]);
    }

    @Test
    public void referencesAreKeptUntilCleared() throws Exception {
        for (Object[] built : eachConstructor()) {
            IGCUserPeer peer = (IGCUserPeer) built[0];
            peer.monodroidClearReferences(); // none added yet: harmless
            peer.monodroidAddReference(activity);
            // refList is private, so it is read by reflection; List.of equals the ArrayList when
            // their elements match.
            assertEquals(List.of(activity), ReflectionHelpers.getField(peer, "refList"));
            peer.monodroidClearReferences();
            // After clearing, the list stays allocated and empty, not null.
            assertEquals(List.of(), ReflectionHelpers.getField(peer, "refList"));
        }
    }

    /** Each constructor activates its own managed type once, and no parent's, with its arguments in order. */
    @Test
    public void eachConstructorActivatesItsOwnManagedTypeOnce() throws Exception {
        for (Object[] built : eachConstructor()) {
            // Filtered by identity, so activations of other objects, such as the list built inside
            // eachConstructor, don't count; a peer whose parent peer also activated would show two
            // here.
            List<TypeManager.Activation> own = TypeManager.activations.stream().filter(a -> a.instance() == built[0]).toList();
            assertEquals(1, own.size());
            // The managed name is lower-cased with '+' turned into '_' and `1 removed, so a name
            // such as X+Y`1, DeltaApp matches a Java class x_y; any other naming difference fails
            // here.
            assertEquals((built[0].getClass().getName() + ", DeltaApp").toLowerCase(), own.get(0).typeName().toLowerCase().replace('+', '_').replace("`1", ""));
            assertEquals(built[1], own.get(0).signature());
            // Compared element by element, so the arguments must arrive in constructor order.
            assertArrayEquals((Object[]) built[2], own.get(0).arguments());
        }
    }
}
