/*
 * The static helpers of GameSearchSource that are copies of other libraries' private code:
 * toListenableFuture (androidx concurrent-futures' CallbackToFutureAdapter: its Completer has a
 * package-private constructor and fields, its SafeFuture is package-private) and clearTagListeners
 * (customview-poolingcontainer's package-private listener holder and the Kotlin stdlib's private
 * sequence-builder iterator). No registry serves these as public API and nothing in the app calls
 * them, so this part stays out of the build (it is on the pom's staging list); the game search
 * of GameSearchSource compiles.
 */
package app.util2;

import android.view.View;

import app.util5.FutureCompletionHandler;
import app.util5.ListSplitHelper;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Deferred;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import futures.SafeFuture;

import kotlin.jvm.internal.Intrinsics;

import pooling.ListenerTag;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import sequences.SequenceIterator;

import support.DescendantsBlock;

import java.util.ArrayList;

public final class GameSearchSourceInternals {
    public static SafeFuture toListenableFuture(Deferred deferred) {
        Completer completer = new Completer();
        SafeFuture future = new SafeFuture(completer);
        // Completer and future point at each other; the tag first holds a class and is switched to
        // a descriptive string only after the completion handler is registered.
        completer.future = future;
        completer.tag = ListSplitHelper.class;
        try {
            deferred.invokeOnCompletion(new FutureCompletionHandler(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // If registering the handler throws, the exception is delivered through the future
            // instead of being thrown to the caller.
            future.delegate.setException(e);
        }
        return future;
    }

    public static final void clearTagListeners(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        DescendantsBlock block = new DescendantsBlock(view, null);
        SequenceIterator iterator = new SequenceIterator<>();
        iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // Views without a ListenerTag get an empty one under the fixed key, so after this call
            // every visited view carries a tag.
            ListenerTag tag = (ListenerTag) child.getTag(2131297028);
            if (tag == null) {
                tag = new ListenerTag();
                child.setTag(2131297028, tag);
            }
            ArrayList<PoolingContainerListener> listeners = tag.listeners;
            // Listeners are released from the last index down to 0.
            for (int i = CollectionsKt.getLastIndex(listeners); -1 < i; i--) {
                listeners.get(i).onRelease();
            }
        }
    }
}
