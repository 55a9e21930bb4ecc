// Stand-in for the freight platform's location SDK (not served): the answer to auth/start/pause/restart/stop.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errCode, String errMsg);
}
