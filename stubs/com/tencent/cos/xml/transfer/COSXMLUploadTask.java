// Stand-in for Tencent COS's COSXMLUploadTask. It really uploads: one HTTP PUT of the file's bytes to
// <upload url><cosPath>, where the upload URL is the system property "app.upload.url"
// (default http://localhost:8088/storage/). The access URL it reports is that same URL.
package com.tencent.cos.xml.transfer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class COSXMLUploadTask {
    public static final String UPLOAD_URL_PROPERTY = "app.upload.url";
    public static final String DEFAULT_UPLOAD_URL = "http://localhost:8088/storage/";
    private static final int PROGRESS_STEP = 64 * 1024;

    private final CosXmlService service;
    private final PutObjectRequest request;
    private volatile TransferState taskState = TransferState.WAITING;
    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    /** An outcome that arrived before a result listener was set; handed over when one is. */
    private Runnable pendingOutcome;
    private volatile HttpURLConnection connection;
    private int run;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    public TransferState getTaskState() {
        return taskState;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Runnable outcome;
        synchronized (this) {
            resultListener = listener;
            outcome = pendingOutcome;
            pendingOutcome = null;
        }
        if (outcome != null) {
            outcome.run();
        }
    }

    /** Stops the running PUT; the result listener gets onFail while the state reads PAUSED. */
    public void pause() {
        synchronized (this) {
            if (taskState != TransferState.WAITING && taskState != TransferState.IN_PROGRESS) return;
            taskState = TransferState.PAUSED;
            run++;
        }
        abortConnection();
        fail(new CosXmlClientException(CosXmlClientException.USER_PAUSED, "upload paused"), null);
    }

    /** Sends the whole file again after a pause. */
    public void resume() {
        synchronized (this) {
            if (taskState != TransferState.PAUSED) return;
        }
        // Unlike the real task, which can continue a multipart upload from its finished parts,
        // this stub starts a new run from the first byte.
        start();
    }

    /** Stops the running PUT; the result listener gets onFail with a cancel exception. */
    public void cancel() {
        synchronized (this) {
            if (taskState == TransferState.COMPLETED || taskState == TransferState.FAILED
                || taskState == TransferState.CANCELED) return;
            taskState = TransferState.CANCELED;
            run++;
        }
        abortConnection();
        fail(new CosXmlClientException(CosXmlClientException.USER_CANCELLED, "upload canceled"), null);
    }

    void start() {
        final int myRun;
        synchronized (this) {
            taskState = TransferState.IN_PROGRESS;
            myRun = ++run;
        }
        Thread worker = new Thread(() -> upload(myRun), "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    private synchronized boolean isCurrent(int myRun) {
        return run == myRun && taskState == TransferState.IN_PROGRESS;
    }

    private void upload(int myRun) {
        String url;
        try {
            url = uploadUrl(request.getCosPath());
        } catch (UnsupportedEncodingException e) {
            finishWithClientError(myRun, CosXmlClientException.INVALID_ARGUMENT, "bad object key", e);
            return;
        }
        if (service == null || service.isReleased()) {
            finishWithClientError(myRun, CosXmlClientException.INVALID_ARGUMENT, "service not initialized or released", null);
            return;
        }
        Source source;
        try {
            source = openSource(service.getContext(), request);
        } catch (IOException | RuntimeException e) {
            finishWithClientError(myRun, CosXmlClientException.INVALID_ARGUMENT, "cannot read source: " + e.getMessage(), e);
            return;
        }
        HttpURLConnection conn = null;
        try (InputStream in = source.stream) {
            // Unlike the real COSXMLUploadTask, which sends a signed request to the bucket's COS
            // endpoint, this stub ignores the bucket and the request's credentials and adds no
            // Authorization header.
            conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            // Only the two timeouts are read from the config here; region, https and debuggable
            // have no effect, while the real SDK uses region and https to form the endpoint.
            CosXmlServiceConfig config = service.getConfig();
            if (config != null) {
                conn.setConnectTimeout(config.getConnectionTimeout());
                conn.setReadTimeout(config.getSocketTimeout());
            }
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            String type = URLConnection.guessContentTypeFromName(request.getCosPath());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (source.length >= 0) {
                conn.setFixedLengthStreamingMode(source.length);
            } else {
                conn.setChunkedStreamingMode(PROGRESS_STEP);
            }
            long total = source.length;
            long written = 0;
            long lastReported = 0;
            byte[] buffer = new byte[8192];
            try (OutputStream out = conn.getOutputStream()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (!isCurrent(myRun)) return;
                    out.write(buffer, 0, n);
                    written += n;
                    if (written - lastReported >= PROGRESS_STEP) {
                        lastReported = written;
                        progress(written, total >= 0 ? total : written);
                    }
                }
            }
            int code = conn.getResponseCode();
            if (!isCurrent(myRun)) return;
            progress(written, total >= 0 ? total : written);
            if (code >= 200 && code < 300) {
                synchronized (this) {
                    if (!isCurrent(myRun)) return;
                    taskState = TransferState.COMPLETED;
                }
                // The reported accessUrl is the local upload URL, not the bucket-and-region object
                // URL that the real SDK returns.
                CosXmlResult result = new CosXmlResult(code, url);
                deliver(() -> {
                    CosXmlResultListener l = resultListener;
                    if (l != null) l.onSuccess(request, result);
                });
            } else {
                synchronized (this) {
                    if (!isCurrent(myRun)) return;
                    taskState = TransferState.FAILED;
                }
                fail(null, new CosXmlServiceException(code, "HTTP " + code + " from " + url));
            }
        } catch (IOException | RuntimeException e) {
            finishWithClientError(myRun, CosXmlClientException.IO_ERROR, "upload failed: " + e, e);
        } finally {
            if (conn != null) conn.disconnect();
            connection = null;
        }
    }

    private void finishWithClientError(int myRun, int code, String message, Throwable cause) {
        synchronized (this) {
            if (!isCurrent(myRun)) return;
            taskState = TransferState.FAILED;
        }
        fail(new CosXmlClientException(code, message, cause), null);
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        deliver(() -> {
            CosXmlResultListener l = resultListener;
            if (l != null) l.onFail(request, clientException, serviceException);
        });
    }

    private void deliver(Runnable outcome) {
        synchronized (this) {
            if (resultListener == null) {
                pendingOutcome = outcome;
                return;
            }
        }
        outcome.run();
    }

    private void progress(long complete, long target) {
        CosXmlProgressListener l = progressListener;
        if (l != null) l.onProgress(complete, target);
    }

    private void abortConnection() {
        HttpURLConnection conn = connection;
        if (conn != null) conn.disconnect();
    }

    /** The configured upload URL followed by the object key, each key segment URL-encoded. */
    static String uploadUrl(String cosPath) throws UnsupportedEncodingException {
        String base = System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL);
        if (!base.endsWith("/")) base = base + "/";
        StringBuilder key = new StringBuilder();
        for (String segment : cosPath.split("/")) {
            if (segment.isEmpty()) continue;
            if (key.length() > 0) key.append('/');
            key.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return base + key;
    }

    private static final class Source {
        final InputStream stream;
        final long length;

        Source(InputStream stream, long length) {
            this.stream = stream;
            this.length = length;
        }
    }

    private static Source openSource(Context context, PutObjectRequest request) throws IOException {
        Uri uri = request.getUri();
        if (uri == null) {
            String path = request.getSrcPath();
            if (path == null || path.isEmpty()) throw new IOException("no source file");
            File file = new File(path);
            return new Source(new FileInputStream(file), file.length());
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return new Source(new FileInputStream(file), file.length());
        }
        ContentResolver resolver = context.getContentResolver();
        long length = -1;
        try (AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r")) {
            if (afd != null) length = afd.getLength();
        } catch (IOException | RuntimeException ignored) {
            // length stays unknown; the body is sent chunked
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return new Source(in, length);
    }
}
