package callback;

/** The data-binding click callback: forwards a click to the binding with its source id. */
public final class CosServiceFactory implements android.view.View.OnClickListener {
    final OnClickCallback mListener;
    final int mSourceId;

    public CosServiceFactory(OnClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface OnClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
