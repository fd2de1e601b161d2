// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean: an indexed item whose pinyin and tag are worked out from
// getTarget() by the index bar's data helper, unless isNeedToPinyin() is false.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    /** The text (usually Chinese) to turn into pinyin. */
    public abstract String getTarget();
}
