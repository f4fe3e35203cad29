/*
 * Adapts RadioGroup selection changes to one shared Listener. Each instance stores a source id and
 * forwards every call, with the group and the checked id, under that source id.
 */
package com.lorrodex.generated.callback;

import android.widget.RadioGroup;

public final class OnCheckedChangeListener1 implements RadioGroup.OnCheckedChangeListener {
    final Listener mListener;

    final int mSourceId;

    public OnCheckedChangeListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged1(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
