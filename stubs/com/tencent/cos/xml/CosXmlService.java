// Stand-in for Tencent COS's CosXmlService: holds the context and config that TransferManager uploads with.
package com.tencent.cos.xml;

import android.content.Context;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private volatile boolean released;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
