/*
 * Holds one listed item's title, image reference, amount, quantity, product number and total
 * quantity, each written and read through a plain setter and getter with no checks.
 */
package com.velralia.online.fotoonline.Item;

public class ListData  {
    String title;
    String  imgResId;
    Double amd;
    int qty;
    String productno;
    int total_qty;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgResId() {
        return imgResId;
    }

    public void setImgResId(String imgResId) {
        this.imgResId = imgResId;
    }

    /**
     * amd is a boxed Double that starts null, so setAmd must run before this; otherwise unboxing
     * throws NullPointerException.
     */
    public  double getAmd() {
        return amd;
    }

    public void setAmd( double amd) {
        this.amd = amd;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }
    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }
    public  int getTotal_qty() {
        return total_qty;
    }
}
