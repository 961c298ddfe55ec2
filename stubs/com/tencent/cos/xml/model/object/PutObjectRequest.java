// Stand-in for Tencent COS's PutObjectRequest: a file (path or Uri) to store under bucket/cosPath.
package com.tencent.cos.xml.model.object;

import android.net.Uri;

import com.tencent.cos.xml.model.CosXmlRequest;

public class PutObjectRequest extends CosXmlRequest {
    private final String srcPath;
    private final Uri srcUri;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.srcPath = srcPath;
        this.srcUri = null;
    }

    public PutObjectRequest(String bucket, String cosPath, Uri srcUri) {
        super(bucket, cosPath);
        this.srcPath = null;
        this.srcUri = srcUri;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public Uri getUri() {
        return srcUri;
    }
}
