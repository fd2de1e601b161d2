/*
 * Holds the saved default map view: one int switch per layer plus the own, competing and
 * recommended brand selections. Gson fills the fields from JSON by name, leaving any absent field
 * at 0 or null, and every switch except pv has a setter so it can be changed in place. Every brand
 * type extends OwnBrandsBean and adds only a constructor, so all brand entries share its four
 * fields. The competing brands are grouped inside CompBrandsBean under the JSON keys "1", "2" and
 * "3".
 */
package com.fenvalor.siteselection.model.bean.my;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 默认视图：各图层开关（1 关，2 开）与所选品牌
 */
public class AttemptInfoBean {
    /**
     * Each of these nine switches follows the 1/2 scheme of the class comment; a value of 0 means
     * the JSON omitted that key.
     */
    private int pv;
    private int ownPro;
    private int coverRange;
    private int cmpePro;
    private int recommendSite;
    private int carBusinessCircle;
    private int carManageOffice;
    private int usedCarMarket;
    private int businessCircle;
    /**
     * Selected own brands; stays null when the answer has no such array, so check before
     * iterating.
     */
    private List<OwnBrandsBean> ownBrands;
    /**
     * A single object, not a list: the competing brands arrive as up to three lists keyed by type
     * inside it.
     */
    private CompBrandsBean compBrands;
    /**
     * Elements are declared as RecommendBrandsBean, so Gson builds that type for each entry of
     * this array.
     */
    private List<RecommendBrandsBean> recommendBrands;

    public int getPv() {
        return pv;
    }

    public int getOwnPro() {
        return ownPro;
    }

    public void setOwnPro(int ownPro) {
        this.ownPro = ownPro;
    }

    public int getCoverRange() {
        return coverRange;
    }

    public void setCoverRange(int coverRange) {
        this.coverRange = coverRange;
    }

    public int getCmpePro() {
        return cmpePro;
    }

    public void setCmpePro(int cmpePro) {
        this.cmpePro = cmpePro;
    }

    public int getRecommendSite() {
        return recommendSite;
    }

    public void setRecommendSite(int recommendSite) {
        this.recommendSite = recommendSite;
    }

    public int getCarBusinessCircle() {
        return carBusinessCircle;
    }

    public void setCarBusinessCircle(int carBusinessCircle) {
        this.carBusinessCircle = carBusinessCircle;
    }

    public int getCarManageOffice() {
        return carManageOffice;
    }

    public void setCarManageOffice(int carManageOffice) {
        this.carManageOffice = carManageOffice;
    }

    public int getUsedCarMarket() {
        return usedCarMarket;
    }

    public void setUsedCarMarket(int usedCarMarket) {
        this.usedCarMarket = usedCarMarket;
    }

    public int getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(int businessCircle) {
        this.businessCircle = businessCircle;
    }

    public List<OwnBrandsBean> getOwnBrands() {
        return ownBrands;
    }

    public void setOwnBrands(List<OwnBrandsBean> ownBrands) {
        this.ownBrands = ownBrands;
    }

    public CompBrandsBean getCompBrands() {
        return compBrands;
    }

    public void setCompBrands(CompBrandsBean compBrands) {
        this.compBrands = compBrands;
    }

    public List<RecommendBrandsBean> getRecommendBrands() {
        return recommendBrands;
    }

    public void setRecommendBrands(List<RecommendBrandsBean> recommendBrands) {
        this.recommendBrands = recommendBrands;
    }

    /**
     * 本品品牌
     */
    public static class OwnBrandsBean {
        private int brandId;
        private String brandName;
        private String logoUrl;
        private int brandState;

        /**
         * Lets code build a brand entry directly; every subclass forwards its four values here
         * unchanged.
         */
        public OwnBrandsBean(int brandId, String brandName, String logoUrl, int brandState) {
            this.brandId = brandId;
            this.brandName = brandName;
            this.logoUrl = logoUrl;
            this.brandState = brandState;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getBrandState() {
            return brandState;
        }
    }

    /**
     * 推荐点位品牌
     */
    public static class RecommendBrandsBean extends OwnBrandsBean {
        /**
         * Only forwards to OwnBrandsBean; the subclass gives the recommended list its own element
         * type.
         */
        public RecommendBrandsBean(int brandId, String brandName, String logoUrl, int brandState) {
            super(brandId, brandName, logoUrl, brandState);
        }
    }

    /**
     * 竞品品牌，按类型分组："1" 自主，"2" 豪华，"3" 合资
     */
    public static class CompBrandsBean {
        /**
         * Maps the JSON key "1" onto this field, since a name starting with a digit is not a legal
         * Java identifier; for {"1":[...],"3":[...]} the lists for "1" and "3" are filled and _$2
         * stays null.
         */
        @SerializedName("1")
        private List<_$1Bean> _$1;
        @SerializedName("2")
        private List<_$2Bean> _$2;
        @SerializedName("3")
        private List<_$3Bean> _$3;

        /**
         * Keeps the given lists by reference without copying them; any of the three may be null.
         */
        public CompBrandsBean(List<_$1Bean> _$1, List<_$2Bean> _$2, List<_$3Bean> _$3) {
            this._$1 = _$1;
            this._$2 = _$2;
            this._$3 = _$3;
        }

        public List<_$1Bean> get_$1() {
            return _$1;
        }

        public List<_$2Bean> get_$2() {
            return _$2;
        }

        public List<_$3Bean> get_$3() {
            return _$3;
        }

        /**
         * Each group class only forwards to OwnBrandsBean, so entries of all three groups carry
         * the same fields and differ only in their type.
         */
        public static class _$1Bean extends OwnBrandsBean {
            public _$1Bean(int brandId, String brandName, String logoUrl, int brandState) {
                super(brandId, brandName, logoUrl, brandState);
            }
        }

        public static class _$2Bean extends OwnBrandsBean {
            public _$2Bean(int brandId, String brandName, String logoUrl, int brandState) {
                super(brandId, brandName, logoUrl, brandState);
            }
        }

        public static class _$3Bean extends OwnBrandsBean {
            public _$3Bean(int brandId, String brandName, String logoUrl, int brandState) {
                super(brandId, brandName, logoUrl, brandState);
            }
        }
    }
}
