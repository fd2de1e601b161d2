/*
 * Holds one point record: naming and location fields, a brand, four double-typed scores or
 * distances, five Object-typed scores, an integer flag and nine String fields. Each of the nine
 * score or distance values has a String field of matching name beside it, and the bean never
 * derives one from the other, so callers must set both. Most fields are typed Object, so whatever
 * value is stored comes back unchanged and uncast, and the code reading it must check its real
 * type.
 */
package com.fenvalor.siteselection.model.bean.main;

public class TuiJianDianWeiCustomDataBean {
    /**
     * Declared as Object, so any value type can be stored here; a null stays null and the getter
     * hands it back without conversion.
     */
    private Object id;
    private Object provinceName;
    private Object cityName;
    private Object districtName;
    private Object brandId;
    private Object address;
    private Object areaType;
    private Object logo;
    /**
     * Longitude and latitude are plain Objects, not doubles; code that builds a map coordinate
     * from them must check and cast or parse the value itself.
     */
    private Object longitude;
    private Object latitude;
    /**
     * These four primitives default to 0.0 until a setter runs, so an unset value cannot be told
     * apart from a real zero.
     */
    private double gmConvenience;
    private double distancePoint;
    private double distanceCompetitor;
    private double totalScore;
    /**
     * Unlike the four doubles above, these five scores are Objects, so callers cannot assume a
     * numeric type or a non-null value.
     */
    private Object gmScore;
    private Object competitorScore;
    private Object carAreaScore;
    private Object businessAreaScore;
    private Object pvScore;
    private Object updateTime;
    private Object status;
    /**
     * A plain int that defaults to 0; the class gives no fixed meaning to particular values and
     * accepts any int.
     */
    private int isNear;
    private Object brandName;
    /**
     * Each String field pairs with one of the nine score or distance values by name; nothing here
     * formats the number into it, so a caller that changes one side must update the other.
     */
    private String gmConvenienceStr;
    private String distancePointStr;
    private String distanceCompetitorStr;
    private String pvScoreStr;
    private String gmScoreStr;
    private String competitorScoreStr;
    private String totalScoreStr;
    private String carAreaScoreStr;
    private String businessAreaScoreStr;

    /**
     * The getters and setters below pass the value or reference through as given, with no
     * validation, null checks or defaults.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getDistrictName() {
        return districtName;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    public Object getBrandId() {
        return brandId;
    }

    public void setBrandId(Object brandId) {
        this.brandId = brandId;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getAreaType() {
        return areaType;
    }

    public void setAreaType(Object areaType) {
        this.areaType = areaType;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public double getGmConvenience() {
        return gmConvenience;
    }

    /**
     * Changing the number leaves gmConvenienceStr untouched; for example, calling
     * setGmConvenience(3.5) after an older text was stored leaves the two disagreeing until
     * setGmConvenienceStr is also called.
     */
    public void setGmConvenience(double gmConvenience) {
        this.gmConvenience = gmConvenience;
    }

    public String getGmConvenienceStr() {
        return gmConvenienceStr;
    }

    public void setGmConvenienceStr(String gmConvenienceStr) {
        this.gmConvenienceStr = gmConvenienceStr;
    }

    public double getDistancePoint() {
        return distancePoint;
    }

    public void setDistancePoint(double distancePoint) {
        this.distancePoint = distancePoint;
    }

    public String getDistancePointStr() {
        return distancePointStr;
    }

    public void setDistancePointStr(String distancePointStr) {
        this.distancePointStr = distancePointStr;
    }

    public double getDistanceCompetitor() {
        return distanceCompetitor;
    }

    public void setDistanceCompetitor(double distanceCompetitor) {
        this.distanceCompetitor = distanceCompetitor;
    }

    public String getDistanceCompetitorStr() {
        return distanceCompetitorStr;
    }

    public void setDistanceCompetitorStr(String distanceCompetitorStr) {
        this.distanceCompetitorStr = distanceCompetitorStr;
    }

    public double getTotalScore() {
        return totalScore;
    }

    /**
     * As with the other paired values, totalScoreStr is not recalculated here, so a sort or
     * display that reads the String after this setter may still see the old figure.
     */
    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalScoreStr() {
        return totalScoreStr;
    }

    public void setTotalScoreStr(String totalScoreStr) {
        this.totalScoreStr = totalScoreStr;
    }

    public Object getGmScore() {
        return gmScore;
    }

    /**
     * Accepts any Object, including a boxed number or a String, so gmScore and gmScoreStr may even
     * hold the same text without being linked.
     */
    public void setGmScore(Object gmScore) {
        this.gmScore = gmScore;
    }

    public String getGmScoreStr() {
        return gmScoreStr;
    }

    public void setGmScoreStr(String gmScoreStr) {
        this.gmScoreStr = gmScoreStr;
    }

    public Object getCompetitorScore() {
        return competitorScore;
    }

    public void setCompetitorScore(Object competitorScore) {
        this.competitorScore = competitorScore;
    }

    public String getCompetitorScoreStr() {
        return competitorScoreStr;
    }

    public void setCompetitorScoreStr(String competitorScoreStr) {
        this.competitorScoreStr = competitorScoreStr;
    }

    public Object getCarAreaScore() {
        return carAreaScore;
    }

    public void setCarAreaScore(Object carAreaScore) {
        this.carAreaScore = carAreaScore;
    }

    public String getCarAreaScoreStr() {
        return carAreaScoreStr;
    }

    public void setCarAreaScoreStr(String carAreaScoreStr) {
        this.carAreaScoreStr = carAreaScoreStr;
    }

    public Object getBusinessAreaScore() {
        return businessAreaScore;
    }

    public void setBusinessAreaScore(Object businessAreaScore) {
        this.businessAreaScore = businessAreaScore;
    }

    public String getBusinessAreaScoreStr() {
        return businessAreaScoreStr;
    }

    public void setBusinessAreaScoreStr(String businessAreaScoreStr) {
        this.businessAreaScoreStr = businessAreaScoreStr;
    }

    public Object getPvScore() {
        return pvScore;
    }

    public void setPvScore(Object pvScore) {
        this.pvScore = pvScore;
    }

    public String getPvScoreStr() {
        return pvScoreStr;
    }

    public void setPvScoreStr(String pvScoreStr) {
        this.pvScoreStr = pvScoreStr;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getLogo() {
        return logo;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public int getIsNear() {
        return isNear;
    }

    public void setIsNear(int isNear) {
        this.isNear = isNear;
    }

    public Object getBrandName() {
        return brandName;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }
}
