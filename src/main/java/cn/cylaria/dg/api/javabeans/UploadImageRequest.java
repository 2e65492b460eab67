/*
 * Upload request bean that adds an upload type, an item id and two MD5 strings to ApiRequest: one
 * MD5 for a thumbnail and one for the original image.
 */
package cn.cylaria.dg.api.javabeans;

public class UploadImageRequest extends ApiRequest {
    private String type;// 上传类型
    private String item_id;
    private String thumbnail_md5;// 电子小票缩略图md5
    /**
     * print_md5 has package access, unlike the other fields, so classes in this package can read
     * and write it without the accessors.
     */
    String print_md5;// 原始图片md5

    public String getItem_id() {
        return item_id;
    }

    public String getPrint_md5() {
        return print_md5;
    }

    public String getThumbnail_md5() {
        return thumbnail_md5;
    }

    public String getType() {
        return type;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setPrint_md5(String print_md5) {
        this.print_md5 = print_md5;
    }

    public void setThumbnail_md5(String thumbnail_md5) {
        this.thumbnail_md5 = thumbnail_md5;
    }

    public void setType(String type) {
        this.type = type;
    }

}
