/*
 * Server data needed before an ADP application: the questions to answer, dictionary items, whether
 * an asset password is set, and a default country, province and city. The questions can be
 * refilled from an earlier application through QuestionItemsBean.copyFrom, which takes each old
 * answer from ADPReApplyInfoResultBean.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 申请ADP前，服务器返回的申请信息：问题列表、招牌尺寸、默认地区等
 */
public class ADPToApplyInfoResultBean extends BaseResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QuestionItemsBean> questionItems;
        private List<DictionaryItemBean> dictionaryItems;
        //是否已设置资金密码：1已设置，0未设置
        private int hasAssetPassword;
        /**
         * The three default place fields keep the defaulst spelling of their names as they stand;
         * each one is a CountryRegionBean.
         */
        private CountryRegionBean defaulstCountry;
        private CountryRegionBean defaulstProvince;
        private CountryRegionBean defaulstCity;

        public List<QuestionItemsBean> getQuestionItems() {
            return questionItems;
        }

        public List<DictionaryItemBean> getDictionaryItems() {
            return dictionaryItems;
        }

        public int getHasAssetPassword() {
            return hasAssetPassword;
        }

        public CountryRegionBean getDefaulstCountry() {
            return defaulstCountry;
        }

        public CountryRegionBean getDefaulstProvince() {
            return defaulstProvince;
        }

        public CountryRegionBean getDefaulstCity() {
            return defaulstCity;
        }

        /**
         * One question. sortOrder, question and isAnswerRequired come only from the server.
         * userAnswer is the one field this code also writes.
         */
        public static class QuestionItemsBean {
            private int sortOrder;
            private String question;
            //1表示必答
            private int isAnswerRequired;
            private String userAnswer;
            /**
             * Has a getter but no setter here, so its value comes only from how the object is
             * filled.
             */
            private boolean selected;

            public int getSortOrder() {
                return sortOrder;
            }

            public String getQuestion() {
                return question;
            }

            public int getIsAnswerRequired() {
                return isAnswerRequired;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            /**
             * Stores the answer typed in for this question, replacing any refilled one.
             */
            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * 用上次申请的答案填充本题
             */
            public void copyFrom(ADPReApplyInfoResultBean.DataBean.QuestionItemsBean item) {
                // Copies only the answer, so the question text, order and required flag stay as
                // this response gave them. A null answer in the old item overwrites the answer
                // here with null. item must not be null, because its getter is called directly.
                this.userAnswer = item.getUserAnswer();
            }
        }
    }
}
