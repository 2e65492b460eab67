/*
 * Sorts Express records by getTime in descending order by negating the natural comparison.
 */
package com.lorsatro.diy;

import cn.cylaria.dg.api.javabeans.Express;

import java.util.Comparator;

class ExpressTimeComparator implements Comparator {
    final ExpressDetailActivity activity;

    ExpressTimeComparator(ExpressDetailActivity activity) {
        this.activity = activity;
    }

    public int compareTimeDesc(Express express1, Express express2) {
        // Negating flips the sign: if express1's time compares earlier, the result is positive and
        // express1 sorts after express2.
        return -express1.getTime().compareTo(express2.getTime());
    }

    @Override
    public int compare(Object left, Object right) {
        return compareTimeDesc((Express) left, (Express) right);
    }
}
