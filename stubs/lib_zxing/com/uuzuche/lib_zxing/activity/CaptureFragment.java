// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity.CaptureFragment), which
// no registry serves. The camera is a device this stand-in does not have: the fragment shows the
// layout set through CodeUtils, and handleDecode is where a read code comes in (a test gives it).
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    static final String LAYOUT_ID = "layout_id";

    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** Sets the callback that hears each code read. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getInt(LAYOUT_ID) != 0) {
            return inflater.inflate(args.getInt(LAYOUT_ID), container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Hands a code read by the camera to the callback: an empty one counts as nothing read.
     */
    public void handleDecode(String result) {
        if (analyzeCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, result);
        }
    }
}
