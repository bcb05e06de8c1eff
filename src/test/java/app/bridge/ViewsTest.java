/*
 * Tests several PluginHandler roles built on view and lifecycle objects: fragment lifecycle
 * dispatch up a chain of managers, a loader manager kept in a view model store, font results
 * posted through an executor, and card padding. The test class is itself the lifecycle owner and
 * view-model-store owner. Its store is filled directly through the map a, so models can be planted
 * before the handler looks them up. Hex identity hashes rebuild the toString formats that the
 * loader manager prints.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.*;
import fragments.*;
import java.io.*;
import java.util.concurrent.*;
import loaders.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.DataLoader;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest implements LifecycleOwner, ViewModelStoreOwner {
    ViewModelStore store = new ViewModelStore();

    public Lifecycle getLifecycle() {
        return null;
    }

    public ViewModelStore getViewModelStore() {
        return store;
    }

    static String hex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    @Test
    public void pageDispatch() {
        PageManager root = new PageManager(null);
        // page.parentManager() is the innermost of three nested managers; root is the outermost
        // and has no parent page.
        Page page = new Page(new PageManager(new Page(new PageManager(new Page(root)))));
        PluginHandler below = page.parentManager().dispatcher;
        // Created dispatch runs up the chain without error while root's list has nothing added.
        below.dispatchCreated(page, false);
        ((java.util.List) root.dispatcher.secondary).add(new Object());
        // After a plain object is added to root's list, resumed dispatch from the innermost
        // manager throws, so dispatch from below reaches root.
        assertThrows(UnsupportedOperationException.class, () -> below.dispatchResumed(page, false));
    }

    @Test
    public void loaderManager() {
        // This is the store key: ViewModelProvider's default prefix plus the model class name.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:loaders.LoaderStore";
        // forOwner replaces this model with a new LoaderStore and then clears the old one through
        // a(), whose exception propagates; the LoaderStore stays in place, and the next forOwner
        // reuses it.
        store.a.put(key, new ViewModel() {
            public void a() {
                throw new IllegalStateException();
            }
        });
        assertThrows(IllegalStateException.class, () -> PluginHandler.forOwner(this));
        LoaderStore ls = (LoaderStore) store.a.get(key);
        PluginHandler lm = PluginHandler.forOwner(this);
        assertSame(ls, lm.secondary);
        // The class part uses the identity hash of the owner's class, not of the owner itself.
        assertEquals("LoaderManager{" + hex(lm) + " in ViewsTest{" + hex(getClass()) + "}}", lm.toString());
        StringWriter out = new StringWriter();
        lm.dump("", new PrintWriter(out));
        // With no loaders, dump prints nothing.
        assertEquals("", "" + out);
        LoaderEntry e3 = new LoaderEntry(), e7 = new LoaderEntry();
        DataLoader l3 = e3.loader = new DataLoader();
        e7.loader = new DataLoader();
        l3.contentChanged = l3.reset = true;
        l3.task = l3.cancellingTask = "T";
        e3.observer = new keys.ResponseCallback() {
            public void respond(boolean b) {
            }
        };
        e3.data = "x";
        e3.activeCount = 1;
        // Inserted as 7 then 3 but dumped as 3 then 7, so loaders are printed in id order.
        ls.loaders.put(7, e7);
        ls.loaders.put(3, e3);
        lm.dump("", new PrintWriter(out));
        // h and t are each entry's fixed lines around the loader's toString. Loader 3 adds lines
        // for its flags, tasks, observer and data, where "x" prints as String with the class's
        // hash, and activeCount 1 shows as mStarted=true.
        String h = "    mId=0 mArgs=null\n    mLoader=", t = "\n      mId=0 mListener=null\n";
        assertEquals("Loaders:\n  #3: " + e3 + "\n" + h + l3 + t
                + "      mStarted=false mContentChanged=true mProcessingChange=false\n"
                + "      mAbandoned=false mReset=true\n      mTask=T waiting=false\n      mCancellingTask=T waiting=false\n"
                + "    mCallbacks=" + e3.observer + "\n      mDeliveredData=false\n    mData=String{" + hex(String.class)
                + "}\n    mStarted=true\n  #7: " + e7 + "\n" + h + e7.loader + t
                + "    mData=null\n    mStarted=false\n", out.toString());
        // An owner built from a lambda is not a ViewModelStoreOwner, so forOwner throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> PluginHandler.forOwner(() -> null));
    }

    @Test
    public void fontResult() throws Exception {
        BlockingQueue got = new LinkedBlockingQueue<>();
        Thread caller = Thread.currentThread();
        // Each callback records 0 when run on the test thread, so receiving the typeface or the
        // reason proves it ran on the executor.
        PluginHandler h = new PluginHandler(new x() {
            public void a(Typeface t) {
                got.add(Thread.currentThread() == caller ? 0 : t);
            }

            public void b(int r) {
                got.add(Thread.currentThread() == caller ? 0 : r);
            }
        }, 0, new executors.SerialExecutor());
        // Result 0 with a typeface goes to a; the nonzero result -3 goes to b as its reason.
        h.onFontResult(new fonts.FontResult(0, Typeface.DEFAULT));
        h.onFontResult(new fonts.FontResult(-3, null));
        // poll waits up to 10 seconds for each answer, and the order shows results are delivered
        // in submission order.
        assertSame(Typeface.DEFAULT, got.poll(10, TimeUnit.SECONDS));
        assertEquals(-3, got.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void cardPadding() {
        CardView card = new CardView(org.robolectric.RuntimeEnvironment.getApplication());
        // f, preset to 2 on each side, is added to the insets: 4+2, 5+2, 6+2 and 7+2 give padding
        // 6, 7, 8 and 9, while g records the insets themselves.
        card.f.set(2, 2, 2, 2);
        new PluginHandler(card).setShadowPadding(4, 5, 6, 7);
        assertEquals("6789", "" + card.getPaddingLeft() + card.getPaddingTop() + card.getPaddingRight()
                + card.getPaddingBottom());
        assertEquals("Rect(4, 5 - 6, 7)", card.g.toString());
    }
}
