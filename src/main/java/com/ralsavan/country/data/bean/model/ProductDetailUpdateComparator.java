/*
 * Orders sale entries by their isFlash code.
 */
package com.ralsavan.country.data.bean.model;

import java.util.Comparator;

/**
 * 商品详情SKU排序：闪购(isFlash 0)在前，其次折扣(1)，最后普通(2)；同类保持原顺序
 */
public class ProductDetailUpdateComparator implements Comparator<ProductDetailPromoteBeen> {

    @Override
    public int compare(ProductDetailPromoteBeen o1, ProductDetailPromoteBeen o2) {
        // Integer.compare gives the sign without subtraction overflow; isFlash values 2, 0, 1 sort
        // as 0, 1, 2.
        return Integer.compare(o1.getIsFlash(), o2.getIsFlash());
    }
}
