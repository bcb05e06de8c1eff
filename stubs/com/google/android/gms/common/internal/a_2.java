// Stands in for the connected client: holds the service's binder; q() gives its interface.
package com.google.android.gms.common.internal;

import android.os.IBinder;

public abstract class a_2 {
    protected final IBinder remote;

    protected a_2(IBinder remote) {
        this.remote = remote;
    }

    public abstract Object q();
}
