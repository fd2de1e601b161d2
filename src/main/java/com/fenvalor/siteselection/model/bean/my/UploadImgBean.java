/*
 * Holds one uploaded picture's name and url; url has no getter, but Gson still serializes it.
 */
package com.fenvalor.siteselection.model.bean.my;

/**
 * 已上传图片，原样随反馈内容提交
 */
public class UploadImgBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }
}
