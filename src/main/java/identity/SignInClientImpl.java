package identity;

public final class SignInClientImpl extends com.google.android.gms.common.internal.a_2 {
    public Object q() { return null; }
}
