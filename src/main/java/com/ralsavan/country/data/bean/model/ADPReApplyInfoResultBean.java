/*
 * Server result for re-applying for ADP. It carries the previous application under data so the
 * form can be refilled. DataBean groups the company draft, purchase ability, categories, question
 * answers, dictionary items, revenue items, several photo lists and the purchase-record map. Every
 * nested class exposes getters only, so values here are read and never edited through this code.
 * ADPToApplyInfoResultBean.QuestionItemsBean.copyFrom reads the old answers from QuestionItemsBean
 * here.
 */
package com.ralsavan.country.data.bean.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 重新申请ADP时，服务器返回的上次申请资料
 */
public class ADPReApplyInfoResultBean extends BaseResultBean {

    /**
     * The whole previous application sits under this one field, so callers reach every part
     * through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each getter returns the field itself rather than a copy, so a change made through a returned
     * list or map also changes this bean.
     */
    public static class DataBean {
        private CompanyDraftBean companyDraft;
        private CompanyPurchaseAbilityBean companyPurchaseAbility;
        /**
         * Declared as ArrayList rather than List, so getCategorys can be passed where a concrete
         * ArrayList is required.
         */
        private ArrayList<IndustryCategoryBean> categorys;
        /**
         * Holds only the previous answers; the question text and order come from
         * ADPToApplyInfoResultBean, whose copyFrom takes userAnswer from each item.
         */
        private List<QuestionItemsBean> questionItems;
        private List<DictionaryItemBean> dictionaryItems;
        /**
         * Kept as a string, like many numeric-looking values in this bean.
         */
        private String applySize;
        private List<CreditIncomeInfoItemBean> creditRevenueList;
        /**
         * Shop, shop sign and product photos all share ShopPhotoListBean, so the three lists have
         * the same item shape.
         */
        private List<ShopPhotoListBean> shopPhotoList;
        private List<ShopPhotoListBean> shopSignPhotoList;
        private List<ShopPhotoListBean> productPhotoList;
        /**
         * WarehousePhotoListBean has the same two fields as ShopPhotoListBean but is a separate
         * type, so the two lists cannot be mixed without converting.
         */
        private List<WarehousePhotoListBean> warehousePhotoList;
        //进货记录：key为图片地址
        private Map<String, String> purchaseRecordMap;

        public CompanyDraftBean getCompanyDraft() {
            return companyDraft;
        }

        public CompanyPurchaseAbilityBean getCompanyPurchaseAbility() {
            return companyPurchaseAbility;
        }

        public ArrayList<IndustryCategoryBean> getCategorys() {
            return categorys;
        }

        public List<QuestionItemsBean> getQuestionItems() {
            return questionItems;
        }

        public List<DictionaryItemBean> getDictionaryItems() {
            return dictionaryItems;
        }

        public String getApplySize() {
            return applySize;
        }

        public List<CreditIncomeInfoItemBean> getCreditRevenueList() {
            return creditRevenueList;
        }

        public List<ShopPhotoListBean> getShopPhotoList() {
            return shopPhotoList;
        }

        public List<ShopPhotoListBean> getShopSignPhotoList() {
            return shopSignPhotoList;
        }

        public List<ShopPhotoListBean> getProductPhotoList() {
            return productPhotoList;
        }

        public List<WarehousePhotoListBean> getWarehousePhotoList() {
            return warehousePhotoList;
        }

        public Map<String, String> getPurchaseRecordMap() {
            return purchaseRecordMap;
        }

        /**
         * The company part of the previous application. The phone number is split into
         * mobilePrefix/companyMobile and phonePrefix/phoneArea/phoneNo.
         */
        public static class CompanyDraftBean {
            private String companyName;
            private String companyAddress;
            private String bizContactor;
            private String bizLicense;
            private String bizPlace;
            /**
             * countryId, provinceId and cityId hold the same place as the combined bizPlace
             * string, with each level stored on its own.
             */
            private String countryId;
            private String provinceId;
            private String cityId;
            private String mobilePrefix;
            private String companyMobile;
            private String phonePrefix;
            private String phoneArea;
            private String phoneNo;
            /**
             * An int flag; ADPShopManagementBean keeps a field of the same name, where 1 means a
             * shop sign is applied for.
             */
            private int isApplyShopSign;
            private String establishedDate;
            /**
             * Retail and wholesale shares are ints here, while AIPApplyPostDataBean stores the
             * same fields as strings, so copying between them needs a conversion.
             */
            private int retailPercent;
            private int wholesalePercent;
            private int employeesCount;
            private int shopsCount;
            private int warehouseCount;
            /**
             * Area, turnover and registered cash are strings, so any arithmetic on them needs
             * parsing first.
             */
            private String warehouseArea;
            private String annualTurnover;
            private String rigisterCash;

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getBizContactor() {
                return bizContactor;
            }

            public String getBizLicense() {
                return bizLicense;
            }

            //国家|省|市
            public String getBizPlace() {
                return bizPlace;
            }

            public String getCountryId() {
                return countryId;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public String getMobilePrefix() {
                return mobilePrefix;
            }

            public String getCompanyMobile() {
                return companyMobile;
            }

            public String getPhonePrefix() {
                return phonePrefix;
            }

            public String getPhoneArea() {
                return phoneArea;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public int getIsApplyShopSign() {
                return isApplyShopSign;
            }

            public String getEstablishedDate() {
                return establishedDate;
            }

            public int getRetailPercent() {
                return retailPercent;
            }

            public int getWholesalePercent() {
                return wholesalePercent;
            }

            public int getEmployeesCount() {
                return employeesCount;
            }

            public int getShopsCount() {
                return shopsCount;
            }

            public int getWarehouseCount() {
                return warehouseCount;
            }

            public String getWarehouseArea() {
                return warehouseArea;
            }

            public String getAnnualTurnover() {
                return annualTurnover;
            }

            public String getRigisterCash() {
                return rigisterCash;
            }
        }

        /**
         * Wraps one int purchase-ability value for the previous application.
         */
        public static class CompanyPurchaseAbilityBean {
            private int purchaseAbility;

            public int getPurchaseAbility() {
                return purchaseAbility;
            }
        }

        public static class QuestionItemsBean {
            private String userAnswer;

            public String getUserAnswer() {
                return userAnswer;
            }
        }

        /**
         * originalImg and shortOriginalImg are a pair of addresses for one photo.
         */
        public static class ShopPhotoListBean {
            private String originalImg;
            private String shortOriginalImg;

            public String getOriginalImg() {
                return originalImg;
            }

            public String getShortOriginalImg() {
                return shortOriginalImg;
            }
        }

        public static class WarehousePhotoListBean {
            private String originalImg;
            private String shortOriginalImg;

            public String getOriginalImg() {
                return originalImg;
            }

            public String getShortOriginalImg() {
                return shortOriginalImg;
            }
        }
    }
}
