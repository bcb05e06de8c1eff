/*
 * Lets one class play many unrelated roles. The int kind set by each constructor decides what the
 * two untyped slots, primary and secondary, hold, and each method casts those slots to the types
 * its role needs. The roles include a biometric callback that builds a storage cipher, binder
 * calls that send identity requests, a key-event forwarder, a MAC computation, a page lifecycle
 * dispatcher, a share-call handler, a loader dump, a font-result relay and a factory registry. A
 * method called on an instance built for another kind fails at its first cast or at the first use
 * of an empty slot.
 */
package app.bridge;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.i0_2;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import callbacks.CallHandler;
import common.Failures;
import fragments.PageManager;
import jobs.ShareTask;

import java.io.PrintWriter;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Multi-purpose handler; {@link #kind} selects which role an instance plays.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PluginHandler implements securestore.Callback, dialogs.CompletionListener, keys.KeyResponder,
        prf.MacFunction, CallHandler, executors.BinderCall {

    public static PluginHandler instance;
    // Role selector, fixed once a constructor sets it. The generic constructors accept any value.
    // The others fix it at 1, 2, 5, 8, 9, 10, 12, 15, 16, 17 or 26, and accept switches on 19 to
    // 22.
    public final int kind;
    // Untyped slots shared by every role. A value of the wrong type placed here fails only when a
    // method that casts this slot runs.
    public Object primary;
    public Object secondary;

    // Kinds 9, 11 and 13 get fresh containers. Every other value gets a SparseIntArray and the
    // ApiAvailability singleton, even a kind such as 15 or 26 that its own constructor would fill
    // differently.
    public PluginHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                return;
            case 11:
                {
                    login.LoginSession session = login.LoginSession.getInstance();
                    primary = session;
                    // The registry is shared. The holder keeps it, and the login callback is
                    // stored in its callbacks map under the request code derived from 1, so the
                    // session and the holder are linked through that one entry.
                    callbacks.CallbackRegistry registry = new callbacks.CallbackRegistry();
                    holders.ResultHolder holder = new holders.ResultHolder(registry);
                    secondary = holder;
                    int requestCode = callbacks.RequestCodes.toRequestCode(1);
                    login.LoginResultCallback callback = new login.LoginResultCallback(session, holder);
                    registry.callbacks.put(requestCode, callback);
                    return;
                }
            case 13:
                primary = new LongSparseArray<>();
                secondary = new PriorityQueue<>();
                return;
            default:
                {
                    primary = new SparseIntArray();
                    secondary = availability.ApiAvailability.INSTANCE;
                    return;
                }
        }
    }

    // Flattens a session token into plain map values. Each date becomes epoch milliseconds through
    // getTime, and both permission collections are copied into new ArrayLists.
    public static HashMap tokenToMap(accounts.SessionToken token) {
        HashMap map = new HashMap<>();
        map.put("token", token.token);
        map.put("userId", token.userId);
        map.put("expires", token.expires.getTime());
        map.put("applicationId", token.applicationId);
        map.put("lastRefresh", token.lastRefresh.getTime());
        map.put("isExpired", token.isExpired());
        map.put("grantedPermissions", new ArrayList<>(token.permissions));
        map.put("declinedPermissions", new ArrayList<>(token.declinedPermissions));
        map.put("dataAccessExpirationTime", token.dataAccessExpirationTime.getTime());
        // The ID token is read from the shared TokenStore, not from the argument, and
        // authenticationToken is added only when a current one exists.
        accounts.IdToken idToken = (accounts.IdToken) accounts.TokenStore.shared.holder().current;
        if (idToken != null) {
            map.put("authenticationToken", idToken.token);
        }
        return map;
    }

    // The owner must also implement ViewModelStoreOwner, or this cast throws ClassCastException.
    // The kind 26 constructor then finds or creates the loader store in that owner's store.
    public static PluginHandler forOwner(LifecycleOwner owner) {
        return new PluginHandler(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    // Only 32, 48 or 64 pass. For example, 40 throws InvalidAlgorithmParameterException and leaves
    // primary unchanged. An accepted value is boxed into primary, where build reads it as the key
    // size.
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 32 && keySize != 48 && keySize != 64) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    keySize));
        }
        primary = keySize;
    }

    // Needs the kind 5 constructor, so that secondary holds the card. The given values are stored
    // as they are, and each side passed on adds the matching side of the card's other rect. For
    // example, a left of 4 with a stored left of 2 passes 6.
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView card = (CardView) secondary;
        card.g.set(left, top, right, bottom);
        Rect padding = card.f;
        CardView.a(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
    }

    // Builds the storage cipher from the Cipher inside the authenticated CryptoObject. If that
    // fails, the error is logged and reported to the callback through onError alone; otherwise
    // onSuccess follows.
    @Override
    public void onSuccess(Object authenticationResult) {
        BiometricPrompt.AuthenticationResult result = (BiometricPrompt.AuthenticationResult) authenticationResult;
        // In kind 1, primary is the caller's callback and secondary is the storage state whose
        // cipher gets replaced.
        securestore.Callback callback = (securestore.Callback) primary;
        try {
            securestore.StorageState state = (securestore.StorageState) secondary;
            state.cipher = state.cipherFactory.createCipher(state.config, result.getCryptoObject().getCipher());
            Log.d("FlutterSecureStorage", "Biometric authentication succeeded");
        } catch (Exception ex) {
            Log.e("FlutterSecureStorage", "Failed to initialize storage cipher after authentication", ex);
            callback.onError(ex);
            return;
        }
        // Reached only after the new cipher is stored. The callback's success receives null rather
        // than a value.
        callback.onSuccess(null);
    }

    // Kinds 19 to 22 and the default each send one binder transaction. The kind must match the
    // request type held in secondary, or the cast fails before anything is written. connectedClient
    // must be the client implementation the case casts to, and taskSource the task source that the
    // callbacks complete.
    @Override
    public void accept(Object connectedClient, Object taskSource) {
        // Each case writes the callback binder, then the request, then the call metadata, and
        // transacts under a fixed code. A Parcel is read back in the order it was written, so this
        // order must match what the service expects.
        switch (kind) {
            case 19:
                {
                    identity.IdentityClient client = (identity.IdentityClient) primary;
                    tasks.TaskSource source = (tasks.TaskSource) taskSource;
                    com.google.android.gms.common.internal.a_2 gmsClient = (identity.AuthorizationClientImpl) connectedClient;
                    // The trailing 1 here and the 2 in kind 20 are the only difference between the
                    // callbacks objects that these two cases build.
                    identity.AuthorizationCallbacks binder = new identity.AuthorizationCallbacks(client, source, 1);
                    identity.ServiceProxy service = (identity.AuthorizationService) gmsClient.q();
                    RevokeAccessRequest request = (RevokeAccessRequest) secondary;
                    features.CallMetadata metadata = identity.MetadataSource.get();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(binder);
                    identity.Parcels.writeParcelable(parcel, request);
                    identity.Parcels.writeParcelable(parcel, metadata);
                    // Code 3 sends the revoke request. On the same authorization service, kind 20
                    // uses 4 and kind 21 uses 1.
                    service.transact(parcel, 3);
                    return;
                }
            case 20:
                {
                    identity.IdentityClient client = (identity.IdentityClient) primary;
                    tasks.TaskSource source = (tasks.TaskSource) taskSource;
                    com.google.android.gms.common.internal.a_2 gmsClient = (identity.AuthorizationClientImpl) connectedClient;
                    identity.AuthorizationCallbacks binder = new identity.AuthorizationCallbacks(client, source, 2);
                    identity.ServiceProxy service = (identity.AuthorizationService) gmsClient.q();
                    ClearTokenRequest request = (ClearTokenRequest) secondary;
                    features.CallMetadata metadata = identity.MetadataSource.get();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(binder);
                    identity.Parcels.writeParcelable(parcel, request);
                    identity.Parcels.writeParcelable(parcel, metadata);
                    service.transact(parcel, 4);
                    return;
                }
            case 21:
                {
                    identity.IdentityClient client = (identity.IdentityClient) primary;
                    tasks.TaskSource source = (tasks.TaskSource) taskSource;
                    com.google.android.gms.common.internal.a_2 gmsClient = (identity.AuthorizationClientImpl) connectedClient;
                    // Kind 21 builds sign-in callbacks with no int argument, though it casts the
                    // client and service to the authorization types.
                    identity.SignInCallbacks binder = new identity.SignInCallbacks(client, source);
                    identity.ServiceProxy service = (identity.AuthorizationService) gmsClient.q();
                    AuthorizationRequest request = (AuthorizationRequest) secondary;
                    features.CallMetadata metadata = identity.MetadataSource.get();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(binder);
                    identity.Parcels.writeParcelable(parcel, request);
                    identity.Parcels.writeParcelable(parcel, metadata);
                    service.transact(parcel, 1);
                    return;
                }
            case 22:
                {
                    identity.IdentityClient client = (identity.IdentityClient) primary;
                    tasks.TaskSource source = (tasks.TaskSource) taskSource;
                    // Kind 22 and the default cast to the sign-in client and service. They differ
                    // only in the callback's int (1 against 0), the request type and the code (3
                    // against 1).
                    com.google.android.gms.common.internal.a_2 gmsClient = (identity.SignInClientImpl) connectedClient;
                    identity.SignInCallbacks binder = new identity.SignInCallbacks(client, source, 1);
                    identity.ServiceProxy service = (identity.SignInService) gmsClient.q();
                    requests.IntentRequest request = (requests.IntentRequest) secondary;
                    features.CallMetadata metadata = identity.MetadataSource.get();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(binder);
                    identity.Parcels.writeParcelable(parcel, request);
                    identity.Parcels.writeParcelable(parcel, metadata);
                    service.transact(parcel, 3);
                    return;
                }
            default:
                {
                    identity.IdentityClient client = (identity.IdentityClient) primary;
                    tasks.TaskSource source = (tasks.TaskSource) taskSource;
                    com.google.android.gms.common.internal.a_2 gmsClient = (identity.SignInClientImpl) connectedClient;
                    identity.SignInCallbacks binder = new identity.SignInCallbacks(client, source, 0);
                    identity.ServiceProxy service = (identity.SignInService) gmsClient.q();
                    requests.StartRequest request = (requests.StartRequest) secondary;
                    features.CallMetadata metadata = identity.MetadataSource.get();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(binder);
                    identity.Parcels.writeParcelable(parcel, request);
                    identity.Parcels.writeParcelable(parcel, metadata);
                    service.transact(parcel, 1);
                    return;
                }
        }
    }

    // Only ACTION_DOWN and ACTION_UP are forwarded. Any other action is answered false at once
    // and never reaches the combiner or the channel.
    @Override
    public void handleEvent(KeyEvent event, keys.ResponseCallback callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.respond(false);
            return;
        }
        // The combiner must return non-null, because its toString fills the "character" entry
        // below.
        Character character = ((callbacks.CharacterCombiner) secondary).combine(event.getUnicodeChar());
        // After the filter above, any action that is not ACTION_DOWN is ACTION_UP.
        boolean keyUp = action != KeyEvent.ACTION_DOWN;
        support.KeyChannel channel = (support.KeyChannel) primary;
        // The callback is wrapped twice: first in an adapter tagged 10, then that adapter in one
        // tagged 0. The sender replies only to the outer adapter.
        results.ReplyAdapter reply = new results.ReplyAdapter(10, callback);
        common.MessageSender sender = channel.sender;
        HashMap map = new HashMap<>();
        map.put("type", keyUp ? "keyup" : "keydown");
        map.put("keymap", "android");
        map.put("flags", event.getFlags());
        // getUnicodeChar(0) ignores the meta state, while codePoint uses the event's own. For
        // example, shift plus the A key gives 'a' here and 'A' on the next line.
        map.put("plainCodePoint", event.getUnicodeChar(0));
        map.put("codePoint", event.getUnicodeChar());
        map.put("keyCode", event.getKeyCode());
        map.put("scanCode", event.getScanCode());
        map.put("metaState", event.getMetaState());
        map.put("character", character.toString());
        map.put("source", event.getSource());
        map.put("deviceId", event.getDeviceId());
        map.put("repeatCount", event.getRepeatCount());
        sender.send(map, new results.ReplyAdapter(0, reply));
    }

    @Override
    public void onComplete(Bundle values, accounts.LoginError error) {
        // Primary holds the web login method and secondary the request, so the dialog result is
        // passed on together with the request it came from.
        login.WebLoginMethod method = (login.WebViewLoginMethod) primary;
        login.LoginRequest request = (login.LoginRequest) secondary;
        method.onWebDialogComplete(request, values, error);
    }

    @Override
    public byte[] compute(byte[] data, int outputLength) {
        try {
            switch (kind) {
                case 15:
                    {
                        // An AES-CMAC tag is 16 bytes, so longer outputs are refused. Shorter ones
                        // are truncated; for example, 10 keeps the first 10 bytes of the tag.
                        if (outputLength > 16) {
                            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
                        }
                        // A new Mac is created and keyed on each call from the stored provider and
                        // key, so no Mac state carries over between calls.
                        Mac mac = Mac.getInstance("AESCMAC", (Provider) secondary);
                        mac.init((SecretKeySpec) primary);
                        byte[] tag = mac.doFinal(data);
                        // Copying is skipped only when the requested length equals the tag length.
                        return outputLength != tag.length ? Arrays.copyOf(tag, outputLength) : tag;
                    }
                default:
                    // short inputs use the primary function, longer ones are delegated
                    return data.length <= 64 ? ((macs.HmacFunction) primary).compute(data, outputLength)
                            : ((PluginHandler) secondary).compute(data, outputLength);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw statement is never reached. Checked
            // exceptions such as those from Mac.getInstance leave unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes the error straight to the callback in primary, with none of the logging that
    // onSuccess does on its own failure path.
    @Override
    public void onError(Exception error) {
        ((securestore.Callback) primary).onError(error);
    }

    // Needs setKeySize to have run and a variant in secondary. The key size is checked first, and
    // whichever is missing is reported through Failures.fail. The null return is reached only if
    // that call returns.
    public cmac.CmacSettings build() {
        Integer keySize = (Integer) primary;
        if (keySize != null) {
            if (secondary != null) {
                return new cmac.CmacSettings(keySize, (cmac.CmacVariant) secondary);
            }
            Failures.fail("Variant is not set");
        } else {
            Failures.fail("Key size is not set");
        }
        return null;
    }

    // The dispatch methods below forward to the parent page's dispatcher first, then to registered listeners.
    public void dispatchPreCreated(fragments.Page page, boolean onlyRecursive) {
        // The parent's dispatcher is always called with true, and onlyRecursive is never read.
        // Only the first listener is examined: an empty list ends the method, a null first element
        // throws NullPointerException, and any other element leads to Failures.raise. No listener
        // method is invoked here.
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchPreCreated(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchPreAttached(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchPreAttached(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchCreated(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchCreated(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchActivityCreated(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchActivityCreated(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchStarted(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchStarted(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchResumed(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchResumed(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchAttached(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchAttached(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    @Override
    public void handleCall(core.Call call, results.CallResult result) {
        Object arguments = call.arguments;
        if (arguments instanceof Map) {
            holders.ResultHolder holder = (holders.ResultHolder) secondary;
            AtomicBoolean called = holder.called;
            // Both branches end the same way: the static field on SharePlusPendingIntent set to
            // "", called set false, and this result stored as pending. Only when called was
            // already false is a previous pending result failed with the unavailable error, so at
            // most one result waits in the holder.
            if (called.compareAndSet(true, false)) {
                SharePlusPendingIntent.a = "";
                called.set(false);
                holder.pending = result;
            } else {
                results.CallResult previous = holder.pending;
                if (previous != null) {
                    previous.error("dev.fluttercommunity.plus/share/unavailable");
                }
                SharePlusPendingIntent.a = "";
                called.set(false);
                holder.pending = result;
            }
            // A method other than "share" is answered with notImplemented and leaves nothing
            // pending.
            if (call.method.equals("share")) {
                ShareTask task = (ShareTask) primary;
                Map map = (Map) arguments;
                adapters.ShareReply reply = new adapters.ShareReply(this, 2, result);
                // The share runs as a coroutine in the task's scope, and handleCall returns before
                // it finishes, leaving this result pending in the holder.
                coroutines.Launcher.launch(task.scope, new launch.ShareBlock(task, reply, map, null));
                return;
            }
            holder.pending = null;
            result.notImplemented();
            return;
        }
        // Reached for any non-Map argument, null included. The holder is not touched in that case.
        args.Checks.illegalArgument("Map arguments expected");
    }

    public void dispatchPaused(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchPaused(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchStopped(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchStopped(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchSaveInstanceState(fragments.Page page, Bundle state, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchSaveInstanceState(page, state, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchViewDestroyed(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchViewDestroyed(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchDestroyed(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchDestroyed(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    public void dispatchViewCreated(fragments.Page page, View view, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchViewCreated(page, view, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                {
                    // Kind 26 output has the form LoaderManager{1a2b3c in MainActivity{4d5e6f}}.
                    // The second hash is of the owner's Class object, not of the owner instance.
                    StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                            .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                    Class ownerClass = ((LifecycleOwner) primary).getClass();
                    return builder.append(ownerClass.getSimpleName()).append("{")
                            .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString();
                }
            default:
                return super.toString();
        }
    }

    public void dispatchDetached(fragments.Page page, boolean onlyRecursive) {
        fragments.Page parent = ((PageManager) primary).parent;
        if (parent != null) {
            parent.parentManager().dispatcher.dispatchDetached(page, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) secondary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                throw null;
            }
            Failures.raise();
        }
    }

    // Prints nothing when the store holds no loaders. Otherwise, for each index, it prints the key
    // and entry, then the loader's fields two spaces deeper than the entry's. The flag pairs and
    // tasks appear only when set.
    public void dump(String prefix, PrintWriter writer) {
        loaders.LoaderStore store = (loaders.LoaderStore) secondary;
        if (store.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            // For example, a prefix of two spaces gives an inner prefix of six spaces, and the
            // loader and observer lines use eight.
            String innerPrefix = prefix.concat("    ");
            int i = 0;
            // The loop leaves only through the return once i reaches the size, and the size is
            // reread on each pass.
            while (true) {
                sparse.IntMap entries = store.loaders;
                if (i >= entries.size) {
                    return;
                }
                loaders.LoaderEntry entry = (loaders.LoaderEntry) entries.values[i];
                writer.print(prefix);
                writer.print("  #");
                writer.print(store.loaders.keys[i]);
                writer.print(": ");
                writer.println(entry.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                // mId and mArgs are written as the fixed values 0 and null, not read from the
                // entry.
                writer.print(0);
                writer.print(" mArgs=");
                Object data = null;
                writer.println((Object) null);
                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(entry.loader);
                support.DataLoader loader = entry.loader;
                String loaderPrefix = innerPrefix.concat("  ");
                writer.print(loaderPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (entry.observer != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(entry.observer);
                    String observerPrefix = innerPrefix.concat("  ");
                    writer.print(observerPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(entry.observer.delivered);
                }
                writer.print(innerPrefix);
                writer.print("mData=");
                Object value = entry.data;
                // The NOT_SET sentinel prints as null, just like data that really is null.
                if (value != LiveData.NOT_SET) {
                    data = value;
                }
                // The data prints as its class's simple name and the identity hash of that class,
                // for example String{1f2e3d}, never through its own toString.
                StringBuilder builder = new StringBuilder(64);
                if (data == null) {
                    builder.append("null");
                } else {
                    Class dataClass = data.getClass();
                    builder.append(dataClass.getSimpleName());
                    builder.append("{");
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)));
                    builder.append("}");
                }
                writer.println(builder.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // Printed as true when activeCount is above zero; an activeCount of 0 prints
                // false.
                writer.println(entry.activeCount > 0);
                i++;
            }
        }
    }

    // Reason 0 means success and carries the typeface, while any other reason goes to the failure
    // task. Both tasks run through the executor in secondary, never directly on the caller's
    // thread.
    public void onFontResult(fonts.FontResult result) {
        executors.SerialExecutor executor = (executors.SerialExecutor) secondary;
        androidx.lifecycle.x callback = (androidx.lifecycle.x) primary;
        int reason = result.reason;
        if (reason == 0) {
            executor.execute(new fontsupport.SuccessTask(callback, result.typeface));
            return;
        }
        executor.execute(new fonts.FailureTask(callback, reason));
    }

    // The key is the pair of key type and primitive type. Registering an equal factory again
    // returns with no change, and equality is checked in both directions. A different factory
    // under an existing key goes to Failures.failFor and is not stored, and null goes to
    // NullChecks.fail.
    public void registerFactory(core.PrimitiveFactory factory) throws GeneralSecurityException {
        HashMap factories = (HashMap) primary;
        if (factory != null) {
            core.FactoryIndex index = new core.FactoryIndex(factory.keyType, factory.primitiveType);
            if (factories.containsKey(index)) {
                core.PrimitiveFactory existing = (core.PrimitiveFactory) factories.get(index);
                if (existing.equals(factory) && factory.equals(existing)) {
                    return;
                }
                Failures.failFor(index,
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
                return;
            }
            factories.put(index, factory);
            return;
        }
        nulls.NullChecks.fail("primitive constructor must be non-null");
    }

    public PluginHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Leaves both slots null. Build, for example, then reports a missing key size until setKeySize
    // runs.
    public PluginHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    // In kind 10, handleCall launches shares on the task and keeps the pending result in the
    // holder.
    public PluginHandler(ShareTask task, holders.ResultHolder holder) {
        this.kind = 10;
        this.primary = task;
        this.secondary = holder;
    }

    // Kind 2 holds two private preference files. One is specific to name, and the other
    // is the shared "FlutterSecureStorageConfiguration" file.
    public PluginHandler(Context context, String name) {
        this.kind = 2;
        this.primary = context.getSharedPreferences("FlutterSecureStorageConfiguration:" + name, Context.MODE_PRIVATE);
        this.secondary = context.getSharedPreferences("FlutterSecureStorageConfiguration", Context.MODE_PRIVATE);
    }

    // The listener list starts empty, and the dispatch methods read it from secondary.
    public PluginHandler(PageManager manager) {
        this.kind = 17;
        this.primary = manager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    // Kind 12 pairs the key channel with a fresh combiner, which handleEvent uses on every
    // forwarded event.
    public PluginHandler(support.KeyChannel channel) {
        this.kind = 12;
        this.secondary = new callbacks.CharacterCombiner();
        this.primary = channel;
    }

    // The loader store is looked up in the store's map under a key such as
    // androidx.lifecycle.ViewModelProvider.DefaultKey:loaders.LoaderStore. A missing value, or one
    // of another class, is replaced by a new store, and the replaced model has its a method
    // called.
    public PluginHandler(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.kind = 26;
        this.primary = lifecycleOwner;
        extras.Extras defaultCreationExtras = extras.Extras.EMPTY;
        String canonicalName = loaders.LoaderStore.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which cannot serve as the
        // key.
        if (canonicalName == null) {
            args.Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        Class<loaders.LoaderStore> modelClass = loaders.LoaderStore.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        LinkedHashMap models = viewModelStore.a;
        ViewModel model = (ViewModel) models.get(key);
        if (!modelClass.isInstance(model)) {
            fragments.MapHolder creationExtras = new extras.MutableExtras(defaultCreationExtras);
            i0_2 keyEntry = i0_2.b;
            creationExtras.entries.put(keyEntry, key);
            model = new loaders.LoaderStore();
            ViewModel previous = (ViewModel) models.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        this.secondary = model;
    }

    // Both maps are copied, so later registrations on this instance do not change the maps in the
    // passed object.
    public PluginHandler(core.RegistryMaps maps) {
        this.kind = 9;
        this.primary = new HashMap<>(maps.factories);
        this.secondary = new HashMap<>(maps.wrappers);
    }

    public PluginHandler(byte[] key, Provider provider) {
        this.kind = 15;
        // Refused unless CryptoModule.isAvailable(1) returns true. The raw key bytes then become
        // the AES key that compute uses, and the provider is kept for Mac.getInstance.
        if (!fips.CryptoModule.isAvailable(1)) {
            Failures.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.primary = new SecretKeySpec(key, "AES");
        this.secondary = provider;
    }

    public PluginHandler(Context context, String keysetName, String prefFileName) {
        this.kind = 8;
        // keysetName must be non-null. Primary holds an open editor on the named file, or on the
        // default preferences when prefFileName is null, in both cases taken from the application
        // context.
        if (keysetName == null) {
            args.Checks.illegalArgument("keysetName cannot be null");
            throw null;
        }
        this.secondary = keysetName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.primary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.primary = applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        }
    }

    // Exactly one slot is set in kind 16: primary for a view Animation here, or secondary for an
    // AnimatorSet that wraps the animator in the next constructor.
    public PluginHandler(Animation animation) {
        this.kind = 16;
        this.primary = animation;
        this.secondary = null;
    }

    public PluginHandler(Animator animator) {
        this.kind = 16;
        this.primary = null;
        AnimatorSet set = new AnimatorSet();
        this.secondary = set;
        set.play(animator);
    }

    public PluginHandler(securestore.StorageState state, securestore.Callback callback) {
        this.kind = 1;
        this.primary = callback;
        this.secondary = state;
    }

    // Only secondary is set, and setShadowPadding reads the card from it.
    public PluginHandler(CardView card) {
        this.kind = 5;
        this.secondary = card;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast goes unchecked and the
        // original exception object propagates unchanged.
        throw (T) thrown;
    }
}
