// Stand-in for the maker's shared library com.jz.common, which no registry serves: only the members this library calls.
package com.jz.common.utils.text;

import org.apache.commons.lang3.StringUtils;

public class StringTools {

    public static boolean isEmpty(String s){
        return StringUtils.isEmpty(s);
    }

    public static boolean isAnyEmpty(String... s){
        return StringUtils.isAnyEmpty(s);
    }

    /** null, empty or only whitespace. */
    public static boolean isEmptyAndBlank(String s){
        return StringUtils.isBlank(s);
    }
}
