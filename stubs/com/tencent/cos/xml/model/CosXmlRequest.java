// Stand-in for Tencent COS's CosXmlRequest: bucket, object key and the credentials attached to one request.
package com.tencent.cos.xml.model;

import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;

public abstract class CosXmlRequest {
    protected final String bucket;
    protected final String cosPath;
    private QCloudLifecycleCredentials credentials;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCredential(QCloudLifecycleCredentials credentials) {
        this.credentials = credentials;
    }

    public QCloudLifecycleCredentials getCredential() {
        return credentials;
    }
}
