// Stand-in for Tencent Cloud's QCloudLifecycleCredentials: credentials that carry a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();

    /** "startSeconds;endSeconds". */
    String getKeyTime();

    boolean isValid();
}
