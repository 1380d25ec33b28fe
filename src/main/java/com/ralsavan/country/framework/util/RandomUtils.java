/*
 * Picks a random subset from a list by shuffling a copy and cutting it to size.
 */
package com.ralsavan.country.framework.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 随机取列表元素
 */
public class RandomUtils {

    //随机取出最多count个不重复的元素，源列表不变
    public static <T> List<T> getRandomElements(List<T> list, int count) {
        // A null list yields an empty result instead of an exception.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        Collections.shuffle(copy);
        // Example: a list of 5 with count 3 returns 3 elements, while count 8 returns all 5
        // shuffled. A negative count makes subList throw.
        return copy.size() > count ? new ArrayList<>(copy.subList(0, count)) : copy;
    }
}
