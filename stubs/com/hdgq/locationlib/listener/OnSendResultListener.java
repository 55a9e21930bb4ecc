// Stand-in for the freight platform's location SDK (not served): the answer to a position upload (send).
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String errCode, String errMsg, List<ShippingNoteInfo> shippingNoteInfos);
}
