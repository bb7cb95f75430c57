// Stand-in for the maker's shared library com.jz.common, which no registry serves: only the members this library calls.
package com.jz.common.utils.collection;

import java.util.Collection;
import java.util.Map;

public class ArrayMapTools {

    public static boolean isEmpty(Collection<?> collection){
        return null == collection || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?,?> map){
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection){
        return !isEmpty(collection);
    }
}
