// Stand-in for GSYVideoPlayer's GSYVideoView (library not served): a player view that plays a url
// through android.media.MediaPlayer on a TextureView placed in the layout's surface_container,
// shows the layout's thumb while idle, the loading view while preparing and the playback position
// on bottom_progressbar. Subclasses give the layout through getLayoutId().
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

import moe.codeest.enviews.ENDownloadView;

public abstract class GSYVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;

    // Declared (and initialised) here, before the constructor runs init(): subclasses must not
    // keep state with field initialisers, since those would run after init().
    protected int mCurrentState = -1;
    protected String mOriginUrl = "";
    protected boolean mCache;
    protected int mPlayPosition = -22;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected float mThreshold = 80f;

    protected ViewGroup mTextureViewContainer;
    protected View mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextureView mTextureView;
    protected Surface mSurface;
    /**
     * Each view here creates and owns its own android.media.MediaPlayer, whereas GSYVideoPlayer
     * plays through a player engine held by GSYVideoManager, which is IjkPlayer by default.
     */
    protected MediaPlayer mMediaPlayer;
    protected GSYStateUiListener mGSYStateUiListener;

    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private float mDownX;
    private float mDownY;
    private boolean mFirstTouchMove;
    private int mSeekStartPosition;
    private int mSeekTimePosition = -1;
    private int mVolumeStart;
    private float mBrightnessStart = -1f;
    private GestureDetector mGestureDetector;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLoadingProgressBar = findViewById(R.id.loading);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setMax(100);
            mBottomProgressBar.setProgress(0);
        }
        showLoading(false);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener((v, event) -> onSurfaceTouch(event));
        }
    }

    // ---------------------------------------------------------------- set-up and state

    /** Sets the url to play; playback of another url stops and the thumb shows again. */
    public boolean setUp(String url, boolean cacheWithPlay) {
        String newUrl = url == null ? "" : url;
        if (!newUrl.equals(mOriginUrl) || mCurrentState == -1) {
            releasePlayer();
            GSYVideoManager.clearCurrent(this);
            mOriginUrl = newUrl;
            // In this stub cacheWithPlay is only stored and the url is streamed directly, whereas
            // GSYVideoPlayer with cacheWithPlay true plays through a local proxy cache that saves
            // the video while it plays.
            mCache = cacheWithPlay;
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** True while a playback session is open: preparing, playing, buffering or paused. */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                stopProgress();
                showLoading(false);
                setThumbVisible(true);
                if (mBottomProgressBar != null && state != CURRENT_STATE_AUTO_COMPLETE) {
                    mBottomProgressBar.setProgress(0);
                }
                break;
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                showLoading(true);
                break;
            case CURRENT_STATE_PLAYING:
                showLoading(false);
                startProgress();
                break;
            case CURRENT_STATE_PAUSE:
                showLoading(false);
                stopProgress();
                updateProgress();
                break;
            default:
                break;
        }
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    protected void setThumbVisible(boolean visible) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void showLoading(boolean show) {
        if (mLoadingProgressBar == null) {
            return;
        }
        mLoadingProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (show) {
                ((ENDownloadView) mLoadingProgressBar).start();
            } else {
                ((ENDownloadView) mLoadingProgressBar).reset();
            }
        }
    }

    // ---------------------------------------------------------------- playback

    /** Starts playing mOriginUrl from the beginning; any other player is released first. */
    public void startPlayLogic() {
        if (mOriginUrl.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        releasePlayer();
        GSYVideoManager.setCurrent(this);
        addTextureView();
        mPrepared = false;
        mStartWhenPrepared = true;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            mPrepared = true;
            if (mStartWhenPrepared) {
                mp.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            updateProgress();
            releasePlayer();
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer) {
                releasePlayer();
                setStateAndUi(CURRENT_STATE_ERROR);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp != mMediaPlayer) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        try {
            player.setDataSource(mOriginUrl);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    public void onVideoPause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mStartWhenPrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            try {
                mMediaPlayer.pause();
            } catch (IllegalStateException ignored) {
                // the player is already stopped
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a paused session; the player keeps its position, so {@code seek} needs no work here. */
    public void onVideoResume(boolean seek) {
        // In this stub the seek argument changes nothing, whereas in GSYVideoPlayer
        // onVideoResume(true) first seeks back to the position saved at pause and then starts.
        if (mMediaPlayer == null || mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        mStartWhenPrepared = true;
        if (mPrepared) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                releasePlayer();
                setStateAndUi(CURRENT_STATE_ERROR);
                return;
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PREPAREING);
        }
    }

    /** Stops playback, frees the player and shows the thumb. */
    public void release() {
        releasePlayer();
        GSYVideoManager.clearCurrent(this);
        if (mCurrentState != -1) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    protected void releasePlayer() {
        stopProgress();
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        mPrepared = false;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    private void startProgress() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void stopProgress() {
        mHandler.removeCallbacks(mProgressTask);
    }

    private void updateProgress() {
        if (mMediaPlayer == null || mBottomProgressBar == null || !mPrepared) {
            return;
        }
        try {
            int duration = mMediaPlayer.getDuration();
            int position = mMediaPlayer.getCurrentPosition();
            if (duration > 0) {
                mBottomProgressBar.setProgress((int) (position * 100L / duration));
            }
        } catch (IllegalStateException ignored) {
            // the player is being released
        }
    }

    // ---------------------------------------------------------------- surface

    protected void addTextureView() {
        if (mTextureViewContainer == null || mTextureView != null) {
            return;
        }
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Keeps the video's aspect ratio inside the container. */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (mTextureView == null || mTextureViewContainer == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int cw = mTextureViewContainer.getWidth();
        int ch = mTextureViewContainer.getHeight();
        if (cw <= 0 || ch <= 0) {
            return;
        }
        float scale = Math.min(cw / (float) videoWidth, ch / (float) videoHeight);
        ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
        lp.width = Math.round(videoWidth * scale);
        lp.height = Math.round(videoHeight * scale);
        mTextureView.setLayoutParams(lp);
    }

    protected void onSurfaceAvailable(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    /** Called for every frame drawn: once the video shows, the thumb goes away. */
    protected void onSurfaceUpdated(Surface surface) {
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    protected void onSurfaceDestroyed(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        onSurfaceAvailable(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Surface surface = mSurface;
        mSurface = null;
        onSurfaceDestroyed(surface);
        if (surface != null) {
            surface.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        onSurfaceUpdated(mSurface);
    }

    // ---------------------------------------------------------------- touch

    private boolean onSurfaceTouch(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mFirstTouchMove = true;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (mFirstTouchMove) {
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
                        mFirstTouchMove = false;
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && mSeekTimePosition >= 0 && mMediaPlayer != null && mPrepared) {
                    try {
                        mMediaPlayer.seekTo(mSeekTimePosition);
                    } catch (IllegalStateException ignored) {
                        // the player is being released
                    }
                }
                mSeekTimePosition = -1;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Decides what a drag does: a horizontal drag seeks, a vertical drag changes brightness on the
     * left half and volume on the right half. Subclasses may clear the flags afterwards.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= mThreshold && absDeltaX >= absDeltaY) {
            mChangePosition = isInPlayingState() && mPrepared;
            if (mChangePosition && mMediaPlayer != null) {
                mSeekStartPosition = mMediaPlayer.getCurrentPosition();
            }
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
            mBrightnessStart = -1f;
        } else {
            mChangeVolume = true;
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mVolumeStart = audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        if (mChangePosition && mMediaPlayer != null) {
            int duration = mMediaPlayer.getDuration();
            int target = (int) (mSeekStartPosition + deltaX * duration / width);
            mSeekTimePosition = Math.max(0, Math.min(duration, target));
        } else if (mChangeVolume) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = mVolumeStart + (int) (-deltaY * 3 * max / height);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
            }
        } else if (mBrightness) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                if (mBrightnessStart < 0) {
                    mBrightnessStart = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                }
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, mBrightnessStart - deltaY * 3 / height));
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /** A double tap pauses a playing video and resumes a paused one. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
