// Stand-in for Tencent Cloud's SessionQCloudCredentials: a temporary key pair with its session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    /** Times in seconds since the epoch. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    /** keyTime is "startSeconds;endSeconds"; anything else gives an empty window. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, String keyTime) {
        this(secretId, secretKey, token, part(keyTime, 0), part(keyTime, 1));
    }

    private static long part(String keyTime, int index) {
        if (keyTime == null) return 0;
        String[] parts = keyTime.split(";");
        if (parts.length != 2) return 0;
        try {
            return Long.parseLong(parts[index].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getKeyTime() {
        return startTime + ";" + expiredTime;
    }

    @Override
    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now < expiredTime;
    }
}
