/*
 * Holds a page of score-shop products as nested public beans whose fields start as null. An answer
 * without productList therefore leaves getProductList returning null, which callers must check
 * before iterating.
 */
package com.module.SignIn.entity;

import java.util.List;

/**
 * One page of the products that can be bought with score.
 */
public class WyqScoreProductListEntity {
    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        public List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * One product row. Every value is a string, including the id, both score fields and the
         * image address.
         */
        public static class ProductListBean {
            public String product_id;
            public String title;
            public String short_title;
            /**
             * score_price and score are kept side by side, and nothing here relates them or
             * converts either to a number.
             */
            public String score_price;
            public String score;
            public String img;

            public String getProduct_id() {
                return product_id;
            }

            public String getTitle() {
                return title;
            }

            public String getShort_title() {
                return short_title;
            }

            public String getScore_price() {
                return score_price;
            }

            public String getScore() {
                return score;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
