/*
 * Stands in for the managed types behind the app's Java peers: each nested Robolectric shadow
 * replaces a peer's n_ method, returns a fixed or base-class answer, and logs the call through
 * answer into the shared calls list. Tests read that list, with TypeManager.activations, after
 * driving real Android classes; both lists are static, so reset must run before each test. base
 * lets a shadow reach the Java superclass without re-entering the shadowed method.
 */
package deltaapp;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mono.android.TypeManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import zalnetra.mobile.deltamasterlight.ui.common.controls.*;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.connectionerror.*;
import zalnetra.mobile.deltamasterlight.ui.common.dialogs.password.*;

/**
 * The managed side under Robolectric. On a device the .NET for Android runtime binds each peer's
 * natives to the app's managed types; here one shadow a peer plays that type (robolectric.properties
 * makes them active). Each keeps every call it receives, with its arguments and answer, in calls.
 */
public final class ManagedSide {
    /**
     * Records compare by method, argument list and answer, so a test can assertEquals a whole
     * expected call; toString prints, for example, SwipeDeleteHelper.onMove[list, holder, other]
     * -> false.
     */
    public record Call(String method, List<Object> arguments, Object answer) {
        @Override
        public String toString() {
            return method + arguments + " -> " + answer;
        }
    }

    public static final List<Call> calls = new ArrayList<>();

    /** Forgets the calls and the activations of an earlier run in the same sandbox. */
    public static void reset() {
        calls.clear();
        TypeManager.activations.clear();
    }

    /** Keeps a call to the shadow method that calls this, named as Type.method. */
    static <T> T answer(T answer, Object... arguments) {
        // skip(1) drops answer's own frame, so the first frame left is the shadow method, and
        // RETAIN_CLASS_REFERENCE is needed for getDeclaringClass; answer must therefore be called
        // directly from the shadow method, not through a helper.
        StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(s -> s.skip(1).findFirst()).get();
        // substring(2) strips the n_ prefix, so n_onSwiped in SwipeDeleteHelper is logged as
        // SwipeDeleteHelper.onSwiped; Arrays.asList accepts null arguments such as a missing
        // Bundle, where List.of would throw.
        calls.add(new Call(caller.getDeclaringClass().getSimpleName() + "." + caller.getMethodName().substring(2), Arrays.asList(arguments), answer));
        return answer;
    }

    /** Calls the Java base class's method on a peer, as a managed override calls base. */
    static Object base(Object peer, String name, MethodType type, Object... arguments) {
        try {
            // findSpecial with RecyclerView.class acts as invokespecial: it runs the RecyclerView
            // (or ancestor) method rather than the peer's override, which would reach the shadow
            // again and recurse. It works only for peers that extend RecyclerView, and
            // privateLookupIn gives the access to the peer class that findSpecial needs.
            return MethodHandles.privateLookupIn(peer.getClass(), MethodHandles.lookup())
                    .findSpecial(RecyclerView.class, name, type, peer.getClass()).bindTo(peer).invokeWithArguments(arguments);
        } catch (Throwable e) {
            // Any failure, including an exception thrown by the base method itself, comes out
            // wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Implements(value = swipedeletehelper.class, isInAndroidSdk = false)
    public static class SwipeDeleteHelper {
        @Implementation
        protected int n_getMovementFlags(RecyclerView list, RecyclerView.ViewHolder holder) {
            // No drag directions and swipe toward START or END, so ItemTouchHelper allows a
            // horizontal swipe but never starts a drag.
            return answer(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END), list, holder);
        }

        @Implementation
        protected void n_onSelectedChanged(RecyclerView.ViewHolder holder, int state) {
            answer(null, holder, state);
        }

        @Implementation
        protected void n_onChildDraw(Canvas canvas, RecyclerView list, RecyclerView.ViewHolder holder, float dX, float dY, int state, boolean active) {
            answer(null, canvas, list, holder, dX, dY, state, active);
        }

        @Implementation
        protected boolean n_onMove(RecyclerView list, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            return answer(false, list, holder, target);
        }

        @Implementation
        protected void n_onSwiped(RecyclerView.ViewHolder holder, int direction) {
            answer(null, holder, direction);
        }
    }

    @Implements(value = touchdownxcoordinatemvxrecyclerview.class, isInAndroidSdk = false)
    public static class TouchDownXCoordinateMvxRecyclerView extends ShadowViewGroup {
        /**
         * Robolectric injects the peer being shadowed; it is the receiver base calls the
         * superclass method on.
         */
        @RealObject
        private RecyclerView list;

        @Implementation
        protected int n_getVisibility() {
            return answer((Integer) base(list, "getVisibility", MethodType.methodType(int.class)));
        }

        @Implementation
        protected void n_setVisibility(int visibility) {
            // A void base method gives null, so the logged answer is null and the visibility is
            // the only argument.
            answer(base(list, "setVisibility", MethodType.methodType(void.class, int.class), visibility), visibility);
        }

        @Implementation
        protected boolean n_onInterceptTouchEvent(MotionEvent event) {
            return answer((Boolean) base(list, "onInterceptTouchEvent", MethodType.methodType(boolean.class, MotionEvent.class), event), event);
        }
    }

    @Implements(value = connectionerrordialogview.class, isInAndroidSdk = false)
    public static class ConnectionErrorDialogView {
        @Implementation
        protected View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The View is built fresh and also logged as the answer, so tests can check by
            // identity that the fragment shows it.
            return answer(new View(inflater.getContext()), inflater, container, state);
        }

        @Implementation
        protected void n_onViewCreated(View view, Bundle state) {
            answer(null, view, state);
        }
    }

    @Implements(value = connectionerrordialogview_NoOnBackPressed.class, isInAndroidSdk = false)
    public static class NoOnBackPressed {
        @Implementation
        protected void n_handleOnBackPressed() {
            answer(null);
        }
    }

    @Implements(value = passworddialogview.class, isInAndroidSdk = false)
    public static class PasswordDialogView {
        @Implementation
        protected View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return answer(new View(inflater.getContext()), inflater, container, state);
        }
    }

    @Implements(value = passworddialogview_CancelOnBackPressed.class, isInAndroidSdk = false)
    public static class CancelOnBackPressed {
        @Implementation
        protected void n_handleOnBackPressed() {
            answer(null);
        }
    }
}
