package androidx.lifecycle;

public interface x {}
