/*
 * Holds coin balances along with rule and data text for the first tab and the total still being
 * applied for.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.GalleryPageListener;

public class CoinVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int left;// 剩余的金币
    public int inTotal;// 总计获取
    public int outTotal;// 已使用
    public String rule;// 第一个页签规则
    public String data;// 第一个页签数据

    public int ingTotal;// 申请中总镑数

    public CoinVo() {
        super();
    }

    /**
     * Copies only rule, data and ingTotal; left, inTotal and outTotal stay 0.
     */
    public CoinVo(GalleryPageListener.Result.Coin coin) {
        super();
        this.rule = coin.getRule();
        this.data = coin.getData();
        this.ingTotal = coin.getIngTotal();
    }
}
