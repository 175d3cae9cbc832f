package com.quavanor.fddpay.offline.network.response;

import com.quavanor.fddpay.common.network.response.BaseResp;
import com.quavanor.fddpay.offline.entity.TLOrder;

/** Server answer to a card-reader (Tonglian) payment request: the order and the reader account. */
public class TLResp extends BaseResp<TLOrder> {
}
