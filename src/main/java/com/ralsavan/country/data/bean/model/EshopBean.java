/*
 * Plain bean describing a shop by name, description, logo and numeric id, with a getter and setter
 * for each field.
 */
package com.ralsavan.country.data.bean.model;

public class EshopBean {
    private String eshopLogo;
    private String eshopDescription;
    /**
     * A primitive long, so an unset id reads as 0 rather than null, unlike the three String
     * fields.
     */
    private long id;
    private String eshopName;

    public String getEshopLogo() {
        return eshopLogo;
    }

    public void setEshopLogo(String eshopLogo) {
        this.eshopLogo = eshopLogo;
    }

    public String getEshopDescription() {
        return eshopDescription;
    }

    public void setEshopDescription(String eshopDescription) {
        this.eshopDescription = eshopDescription;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEshopName() {
        return eshopName;
    }

    public void setEshopName(String eshopName) {
        this.eshopName = eshopName;
    }
}
